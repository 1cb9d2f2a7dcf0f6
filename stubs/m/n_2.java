// Stand-in for AndroidX appcompat's MenuBuilder, seen as the menu it is.
package m;

public interface n_2 extends android.view.Menu {
}
