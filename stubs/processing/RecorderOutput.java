// Stand-in for CameraX's SurfaceOutput: b = getSurface(executor, close listener).
package processing;

import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class RecorderOutput {
    public final Surface surface;
    public Executor closeExecutor;
    public Consumer closeListener;

    public RecorderOutput(Surface surface) {
        this.surface = surface;
    }

    /**
     * The listener is only stored and never called, while CameraX sends it close requests.
     */
    public Surface b(Executor executor, Consumer listener) {
        closeExecutor = executor;
        closeListener = listener;
        return surface;
    }
}
