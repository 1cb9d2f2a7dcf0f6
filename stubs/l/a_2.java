// Stand-in for AndroidX appcompat's ActionMode (androidx.appcompat.view.ActionMode).
package l;

/**
 * Lacks appcompat's tag and optional-title-hint methods.
 */
public abstract class a_2 {
    public abstract void setTitle(CharSequence p0);
    public abstract void setTitle(int p0);
    public abstract void setSubtitle(CharSequence p0);
    public abstract void setSubtitle(int p0);
    public abstract void setCustomView(android.view.View p0);
    public abstract void invalidate();
    public abstract void finish();
    public abstract android.view.Menu getMenu();
    public abstract CharSequence getTitle();
    public abstract CharSequence getSubtitle();
    public abstract android.view.View getCustomView();
    public abstract android.view.MenuInflater getMenuInflater();
}
