// Stand-in for CameraX's small node tasks; kind 3 closes every output edge of a SurfaceProcessorNode (app.core.StateHolder, outputs in tertiary).
package z0;

public final class d_2 implements Runnable {
    public final int a;
    public final Object b;

    public d_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (a == 3) {
            java.util.Map outputs = (java.util.Map) ((app.core.StateHolder) b).tertiary;
            if (outputs != null) {
                for (Object edge : outputs.values()) {
                    ((n_2) edge).close();
                }
            }
        }
    }
}
