// Stand-in for CameraX's SurfaceEdge surface-output step: turns the edge's surface into a SurfaceOutput (z0.o_2).
package z0;

public class l_2 implements futures.FutureCallback {
    public final n_2 a;
    public final m_2 b;
    public final int c;
    public final j0.i_2 d;
    public final Object e;

    public l_2(n_2 edge, m_2 surface, int format, j0.i_2 inputInfo, Object options) {
        a = edge;
        b = surface;
        c = format;
        d = inputInfo;
        e = options;
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture apply(Object surface) {
        if (a.k) {
            return new app.futures.FailedFuture(null, new IllegalStateException("Edge is closed"));
        }
        // The settable surface in b is not used, unlike CameraX's SurfaceEdge, which increments
        // that surface's use count before building the output.
        return new app.futures.FailedFuture(new o_2(surface, c, d), null);
    }
}
