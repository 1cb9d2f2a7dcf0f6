// Stand-in for CameraX's SurfaceProcessorInternal (DefaultSurfaceProcessor): e = released, g = input requests,
// h = output surfaces it draws to.
package z0;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class f_2 {
    public final AtomicBoolean e = new AtomicBoolean();
    public final ArrayList<j0.e2_2> g = new ArrayList<>();
    public final ArrayList<Object> h = new ArrayList<>();

    /** executeSafely: runs the task, or the fallback once released. */
    public void b(Runnable task, Runnable onReleased) {
        if (e.get()) {
            onReleased.run();
        } else {
            task.run();
        }
    }

    /** onInputSurface: provides a surface of its own to the request. */
    public void c(j0.e2_2 request) {
        g.add(request);
        request.e(new Surface(new SurfaceTexture(0)));
    }

    /** onOutputSurface */
    public void d(Object surfaceOutput) {
        h.add(surfaceOutput);
    }

    /** release */
    public void f() {
        e.set(true);
    }
}
