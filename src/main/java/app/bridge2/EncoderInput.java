package app.bridge2;

/** An input buffer an encoder hands to its sink. */
public class EncoderInput {
}
