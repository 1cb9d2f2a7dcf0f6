package app.bridge2;

/** The encoder's MediaCodec callback: l (also session) = its encoder, j = stopped after a codec reset. */
public class EncoderCallback {
    public final EncoderSession l;
    public final EncoderSession session;
    public boolean j;

    public EncoderCallback(EncoderSession session) {
        this.l = session;
        this.session = session;
    }

    /** Marks the callback stopped, so later codec callbacks are dropped. */
    public void stop() {
        j = true;
    }
}
