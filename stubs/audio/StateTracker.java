// Stand-in for CameraX's BufferedAudioStream release state: b = released, d = its producer executor, closed once the stream is released.
package audio;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class StateTracker {
    public final AtomicBoolean b = new AtomicBoolean();
    public final Executor d;
    public boolean closed;

    public StateTracker(Executor d) {
        this.d = d;
    }
}
