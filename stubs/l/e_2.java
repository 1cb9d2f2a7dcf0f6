// Stand-in for AndroidX appcompat's SupportActionModeWrapper: a framework ActionMode handing on to the support mode b.
package l;

import android.content.Context;

public class e_2 extends android.view.ActionMode {
    public final Context a;
    public final a_2 b;

    public e_2(Context context, a_2 mode) {
        a = context;
        b = mode;
    }

    @Override public void setTitle(CharSequence p0) { b.setTitle(p0); }
    @Override public void setTitle(int p0) { b.setTitle(p0); }
    @Override public void setSubtitle(CharSequence p0) { b.setSubtitle(p0); }
    @Override public void setSubtitle(int p0) { b.setSubtitle(p0); }
    @Override public void setCustomView(android.view.View p0) { b.setCustomView(p0); }
    @Override public void invalidate() { b.invalidate(); }
    @Override public void finish() { b.finish(); }
    /**
     * Returns b's menu as it is, where appcompat wraps it in a framework menu wrapper.
     */
    @Override public android.view.Menu getMenu() { return b.getMenu(); }
    @Override public CharSequence getTitle() { return b.getTitle(); }
    @Override public CharSequence getSubtitle() { return b.getSubtitle(); }
    @Override public android.view.View getCustomView() { return b.getCustomView(); }
    @Override public android.view.MenuInflater getMenuInflater() { return b.getMenuInflater(); }
}
