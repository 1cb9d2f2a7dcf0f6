package app.bridge2;

/** The output format an encoder reports to its listener. */
public class EncoderFormat {
}
