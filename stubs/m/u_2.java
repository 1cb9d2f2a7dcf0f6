// Stand-in for AndroidX appcompat's MenuItemWrapperICS: a framework MenuItem handing on to the support item w.
package m;

import android.content.Context;
import android.view.MenuItem;

/**
 * Hands each call straight to w, so listeners, views, providers and submenus pass unchanged, where
 * appcompat converts them between framework and support types.
 */
public class u_2 implements MenuItem {
    public final Context c;
    public final c2.a_2 w;

    public u_2(Context context, c2.a_2 item) {
        c = context;
        w = item;
    }

    @Override public int getItemId() { return w.getItemId(); }
    @Override public int getGroupId() { return w.getGroupId(); }
    @Override public int getOrder() { return w.getOrder(); }
    @Override public MenuItem setTitle(CharSequence p0) { w.setTitle(p0); return this; }
    @Override public MenuItem setTitle(int p0) { w.setTitle(p0); return this; }
    @Override public CharSequence getTitle() { return w.getTitle(); }
    @Override public MenuItem setTitleCondensed(CharSequence p0) { w.setTitleCondensed(p0); return this; }
    @Override public CharSequence getTitleCondensed() { return w.getTitleCondensed(); }
    @Override public MenuItem setIcon(android.graphics.drawable.Drawable p0) { w.setIcon(p0); return this; }
    @Override public MenuItem setIcon(int p0) { w.setIcon(p0); return this; }
    @Override public android.graphics.drawable.Drawable getIcon() { return w.getIcon(); }
    @Override public MenuItem setIntent(android.content.Intent p0) { w.setIntent(p0); return this; }
    @Override public android.content.Intent getIntent() { return w.getIntent(); }
    @Override public MenuItem setShortcut(char p0, char p1) { w.setShortcut(p0, p1); return this; }
    @Override public MenuItem setNumericShortcut(char p0) { w.setNumericShortcut(p0); return this; }
    @Override public char getNumericShortcut() { return w.getNumericShortcut(); }
    @Override public MenuItem setAlphabeticShortcut(char p0) { w.setAlphabeticShortcut(p0); return this; }
    @Override public char getAlphabeticShortcut() { return w.getAlphabeticShortcut(); }
    @Override public MenuItem setCheckable(boolean p0) { w.setCheckable(p0); return this; }
    @Override public boolean isCheckable() { return w.isCheckable(); }
    @Override public MenuItem setChecked(boolean p0) { w.setChecked(p0); return this; }
    @Override public boolean isChecked() { return w.isChecked(); }
    @Override public MenuItem setVisible(boolean p0) { w.setVisible(p0); return this; }
    @Override public boolean isVisible() { return w.isVisible(); }
    @Override public MenuItem setEnabled(boolean p0) { w.setEnabled(p0); return this; }
    @Override public boolean isEnabled() { return w.isEnabled(); }
    @Override public boolean hasSubMenu() { return w.hasSubMenu(); }
    @Override public android.view.SubMenu getSubMenu() { return w.getSubMenu(); }
    /**
     * Passes the listener as given, where appcompat wraps it so it is called with the framework
     * item.
     */
    @Override public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener p0) { w.setOnMenuItemClickListener(p0); return this; }
    @Override public android.view.ContextMenu.ContextMenuInfo getMenuInfo() { return w.getMenuInfo(); }
    @Override public void setShowAsAction(int p0) { w.setShowAsAction(p0); }
    @Override public MenuItem setShowAsActionFlags(int p0) { w.setShowAsActionFlags(p0); return this; }
    @Override public MenuItem setActionView(android.view.View p0) { w.setActionView(p0); return this; }
    @Override public MenuItem setActionView(int p0) { w.setActionView(p0); return this; }
    @Override public android.view.View getActionView() { return w.getActionView(); }
    /**
     * Gives w the framework provider unchanged, where appcompat wraps it as a support provider.
     */
    @Override public MenuItem setActionProvider(android.view.ActionProvider p0) { w.setActionProvider(p0); return this; }
    @Override public android.view.ActionProvider getActionProvider() { return w.getActionProvider(); }
    @Override public boolean expandActionView() { return w.expandActionView(); }
    @Override public boolean collapseActionView() { return w.collapseActionView(); }
    @Override public boolean isActionViewExpanded() { return w.isActionViewExpanded(); }
    @Override public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener p0) { w.setOnActionExpandListener(p0); return this; }
}
