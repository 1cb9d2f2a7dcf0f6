package app.bridge2;

/** Hears an encoder's events and format changes. */
public interface EncoderListener {
    void onEncoderEvent(EncoderEvent event);

    void onFormatChanged(EncoderFormat format);
}
