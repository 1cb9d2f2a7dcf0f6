// Stand-in for CameraX's small tasks of one value; kind 5 drops the closed edges from a node's outputs (a1.l_2).
package g1;

public final class z_2 implements Runnable {
    public final int a;
    public final Object b;

    public z_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (a == 5) {
            ((a1.l_2) b).values().removeIf(edge -> ((z0.n_2) edge).k);
        }
    }
}
