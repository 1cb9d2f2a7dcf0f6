package app.bridge2;

/** An event an encoder reports to its listener. */
public class EncoderEvent {
}
