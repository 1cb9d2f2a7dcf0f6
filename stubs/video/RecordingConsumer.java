// Stand-in for the Recorder's consumer of encoded audio data.
package video;

public class RecordingConsumer {
    /** The listener recording events are handed to. */
    public java.util.function.Consumer q;
}
