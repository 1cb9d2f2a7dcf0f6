// Stand-in for the Kotlin runtime's unmatched-branch note under another name: g logs a value no branch handles.
package b4;

public final class b_2 {
    private b_2() {}

    public static void g() {
        android.util.Log.w("CXCP", "Unexpected state: no branch matched");
    }
}
