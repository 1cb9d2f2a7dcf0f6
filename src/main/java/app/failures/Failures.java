package app.failures;

/** Kotlin's require(): a broken requirement throws IllegalArgumentException with the message. */
public final class Failures {
    private Failures() {}

    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }
}
