// Stand-in for CameraX's node tasks of four values; kind 17 reconnects an output edge (app.core.StateHolder.connectOutput).
package a1;

import java.util.Map;

public final class g_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int d;

    public g_2(Object a, Object b, Object c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void run() {
        if (d == 17) {
            ((app.core.StateHolder) a).connectOutput((z0.n_2) b, (Map.Entry) c);
        }
    }
}
