// Stand-in for CameraX's AudioSource: a = its executor; the callback and the executor it runs on.
package audio;

import java.util.concurrent.Executor;

public class AudioSource {
    public final Executor a;
    public Executor callbackExecutor;
    public Object callback;

    public AudioSource(Executor a) {
        this.a = a;
    }

    /** State as ordinal + 1: 1 = CONFIGURED, 2 = STARTED, 3 = RELEASED. */
    public int g = 1;
    /** The buffer provider audio goes to. */
    public app.bridge2.MediaResources l;
    /** The audio stream (e.b = released). */
    public final Stream e = new Stream();
    /** The buffered stream's release state. */
    public StateTracker d;
    /** The latest audio amplitude. */
    public double t;
    public boolean sendingAudio;

    /** resetBufferProvider. */
    public void b(app.bridge2.MediaResources output) {
        l = output;
    }

    /** stopSendingAudio. */
    public void e() {
        sendingAudio = false;
    }

    /** setState. */
    public void d(int state) {
        g = state;
    }

    public static class Stream {
        public final java.util.concurrent.atomic.AtomicBoolean b = new java.util.concurrent.atomic.AtomicBoolean();
    }
}
