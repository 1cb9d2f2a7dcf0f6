// Stand-in for CameraX's SurfaceRequest: a = resolution, b = camera, d = future of the provided surface;
// e provides the surface, c declines to (willNotProvideSurface).
package j0;

import android.util.Size;

public class e2_2 {
    public final Size a;
    public final p0.d0_2 b;
    public final concurrent.CompleterFuture d = new concurrent.CompleterFuture(null);

    public e2_2(Size resolution, p0.d0_2 camera) {
        a = resolution;
        b = camera;
    }

    public boolean e(Object surface) {
        return d.complete(surface);
    }

    public boolean c() {
        return d.completeExceptionally(new IllegalStateException("Surface request will not complete."));
    }
}
