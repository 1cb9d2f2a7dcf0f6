// Stand-in for CameraX's small SurfaceRequest tasks; kind 1 declines the request (willNotProvideSurface).
package j0;

public final class z1_2 implements Runnable {
    public final Object a;
    public final int b;

    public z1_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (b == 1) {
            ((e2_2) a).c();
        }
    }
}
