// Stand-in for CameraX's Recorder: F = audio source, d = sequential executor, I = audio encoder.
package video;

import audio.AudioSource;
import trace.SerialExecutor;

import java.util.concurrent.Executor;

public class Recorder {
    public final AudioSource F;
    public final SerialExecutor d;
    public final Encoder I = new Encoder();
    /** The first audio error; later ones are ignored. */
    public Throwable audioErrorCause;

    public Recorder(AudioSource F, SerialExecutor d) {
        this.F = F;
        this.d = d;
    }

    /** CameraX's audio Encoder: i = setEncoderCallback. */
    public static class Encoder {
        public Object callback;
        public Executor callbackExecutor;

        public synchronized void i(Object callback, Executor executor) {
            this.callback = callback;
            this.callbackExecutor = executor;
        }
    }

    /** The latest audio amplitude. */
    public double f0_3;
}
