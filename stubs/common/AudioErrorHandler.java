// Stand-in for the Recorder's AudioSource.AudioSourceCallback: j = the recorder, i = the audio error consumer.
package common;

public class AudioErrorHandler {
    public final int kind;
    public final Object j;
    public final Object i;

    public AudioErrorHandler(Object j, int kind, Object i) {
        this.kind = kind;
        this.j = j;
        this.i = i;
    }
}
