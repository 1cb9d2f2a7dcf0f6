// Stand-in for CameraX's SurfaceEdge: a = targets, f = format, g = stream spec, b = sensor-to-buffer transform,
// c = has camera transform, h = crop rect, i = rotation, m = target rotation, e = mirroring, j = consumer linked,
// k = closed, l = its settable surface, o = close listeners, p = invalidation listeners.
package z0;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.ArrayList;

public class n_2 {
    public final int a;
    public final int f;
    public final p0.m_2 g;
    public final Matrix b;
    public final boolean c;
    public final Rect h;
    public final int i;
    public final int m;
    public final boolean e;
    public boolean j;
    public boolean k;
    public final m_2 l = new m_2();
    public final ArrayList<Runnable> o = new ArrayList<>();
    public final ArrayList<Runnable> p = new ArrayList<>();

    public n_2(int targets, int format, p0.m_2 streamSpec, Matrix sensorToBufferTransform, boolean hasCameraTransform,
            Rect cropRect, int rotationDegrees, int targetRotation, boolean mirroring) {
        a = targets;
        f = format;
        g = streamSpec;
        b = sensorToBufferTransform;
        c = hasCameraTransform;
        h = cropRect;
        i = rotationDegrees;
        m = targetRotation;
        e = mirroring;
    }

    /** addOnInvalidatedListener */
    public void a(Runnable listener) {
        p.add(listener);
    }

    /** checkNotClosed */
    public void b() {
        f0.i_2.g("Edge is already closed.", !k);
    }

    /** createSurfaceRequest: the request's surface becomes this edge's surface. */
    public j0.e2_2 d(p0.d0_2 camera, boolean isPrimary) {
        t0.g_2.e();
        b();
        j0.e2_2 request = new j0.e2_2(g.a, camera);
        request.d.whenComplete((surface, error) -> {
            if (error == null) {
                l.a.complete(surface);
            } else {
                l.a.completeExceptionally(error);
            }
        });
        return request;
    }

    public void close() {
        t0.g_2.e();
        k = true;
        for (Runnable listener : new ArrayList<>(o)) {
            listener.run();
        }
    }
}
