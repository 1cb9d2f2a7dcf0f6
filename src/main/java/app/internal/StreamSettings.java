package app.internal;

/** A use case's stream settings: the surface format it asks for. */
public class StreamSettings {
    public final int inputFormat;

    public StreamSettings(int inputFormat) {
        this.inputFormat = inputFormat;
    }
}
