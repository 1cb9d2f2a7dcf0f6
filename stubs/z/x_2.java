// Stand-in for CameraX's main-thread executor lookup under another name: w gives the t0.a_2 singleton.
package z;

public final class x_2 {
    private x_2() {}

    /** CameraXExecutors.mainThreadExecutor: the t0.a_2 singleton. */
    public static synchronized t0.a_2 w() {
        if (t0.a_2.h == null) {
            t0.a_2.h = new t0.a_2();
        }
        return t0.a_2.h;
    }
}
