// Stand-in for CameraX's capture result sink: consumer receives each result.
package capture;

import java.util.function.Consumer;

public class CaptureDispatcher {
    public final Consumer<Object> consumer;

    public CaptureDispatcher(Consumer<Object> consumer) {
        this.consumer = consumer;
    }
}
