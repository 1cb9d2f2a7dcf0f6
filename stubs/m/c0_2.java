// Stand-in for AndroidX appcompat's MenuWrapperICS: a framework Menu handing on to the support menu w.
package m;

import android.content.Context;
import android.view.Menu;

/**
 * Hands each call straight to w and returns w's own items and submenus, where appcompat wraps them
 * in its framework item and submenu wrappers and caches those wrappers.
 */
public class c0_2 implements Menu {
    public final Context c;
    public final n_2 w;

    public c0_2(Context context, n_2 menu) {
        c = context;
        w = menu;
    }

    @Override public android.view.MenuItem add(CharSequence p0) { return w.add(p0); }
    @Override public android.view.MenuItem add(int p0) { return w.add(p0); }
    @Override public android.view.MenuItem add(int p0, int p1, int p2, CharSequence p3) { return w.add(p0, p1, p2, p3); }
    @Override public android.view.MenuItem add(int p0, int p1, int p2, int p3) { return w.add(p0, p1, p2, p3); }
    @Override public android.view.SubMenu addSubMenu(CharSequence p0) { return w.addSubMenu(p0); }
    @Override public android.view.SubMenu addSubMenu(int p0) { return w.addSubMenu(p0); }
    @Override public android.view.SubMenu addSubMenu(int p0, int p1, int p2, CharSequence p3) { return w.addSubMenu(p0, p1, p2, p3); }
    @Override public android.view.SubMenu addSubMenu(int p0, int p1, int p2, int p3) { return w.addSubMenu(p0, p1, p2, p3); }
    /**
     * Items filled into the last array stay unwrapped as well.
     */
    @Override public int addIntentOptions(int p0, int p1, int p2, android.content.ComponentName p3, android.content.Intent[] p4, android.content.Intent p5, int p6, android.view.MenuItem[] p7) { return w.addIntentOptions(p0, p1, p2, p3, p4, p5, p6, p7); }
    @Override public void removeItem(int p0) { w.removeItem(p0); }
    @Override public void removeGroup(int p0) { w.removeGroup(p0); }
    @Override public void clear() { w.clear(); }
    @Override public void setGroupCheckable(int p0, boolean p1, boolean p2) { w.setGroupCheckable(p0, p1, p2); }
    @Override public void setGroupVisible(int p0, boolean p1) { w.setGroupVisible(p0, p1); }
    @Override public void setGroupEnabled(int p0, boolean p1) { w.setGroupEnabled(p0, p1); }
    @Override public boolean hasVisibleItems() { return w.hasVisibleItems(); }
    @Override public android.view.MenuItem findItem(int p0) { return w.findItem(p0); }
    @Override public int size() { return w.size(); }
    @Override public android.view.MenuItem getItem(int p0) { return w.getItem(p0); }
    @Override public void close() { w.close(); }
    @Override public boolean performShortcut(int p0, android.view.KeyEvent p1, int p2) { return w.performShortcut(p0, p1, p2); }
    @Override public boolean isShortcutKey(int p0, android.view.KeyEvent p1) { return w.isShortcutKey(p0, p1); }
    @Override public boolean performIdentifierAction(int p0, int p1) { return w.performIdentifierAction(p0, p1); }
    @Override public void setQwertyMode(boolean p0) { w.setQwertyMode(p0); }
}
