// Stand-in for AndroidX core's SupportMenuItem.
package c2;

public interface a_2 extends android.view.MenuItem {
}
