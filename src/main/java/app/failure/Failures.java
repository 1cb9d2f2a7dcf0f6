package app.failure;

/** Gson's JsonIOException: a reflective failure is thrown unchecked with its cause. */
public final class Failures {
    private Failures() {}

    public static void raise(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
