package app.files;

import concurrent.CallbackCompleter;
import video.Recorder;

/** Kind 1: the recorder's audio error consumer; the first error is kept and ends the audio encoding future. */
public class RecorderTask implements java.util.function.Consumer<Object> {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public RecorderTask(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    public void accept(Object value) {
        if (kind == 0) {
            // An output closed: its surface is no longer drawn to.
            android.view.Surface removed = ((RecorderState) receiver).h.remove(argument);
            if (removed != null) {
                ((RecorderState) receiver).a.outputSurfaces.remove(removed);
            }
        }
        if (kind == 1) {
            Recorder recorder = (Recorder) receiver;
            if (recorder.audioErrorCause == null) {
                recorder.audioErrorCause = (Throwable) value;
                ((CallbackCompleter) argument).a(null);
            }
        }
    }
}
