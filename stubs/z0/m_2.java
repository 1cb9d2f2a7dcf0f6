// Stand-in for CameraX's SurfaceEdge.SettableSurface: c() = the future of the surface, a = that future.
package z0;

public class m_2 {
    public final concurrent.CompleterFuture a = new concurrent.CompleterFuture(null);

    public com.google.common.util.concurrent.ListenableFuture c() {
        return a;
    }
}
