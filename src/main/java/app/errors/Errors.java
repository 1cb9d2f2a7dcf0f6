package app.errors;

/** Failure helpers: each call throws, so code after it runs only if a caller catches. */
public final class Errors {
    private Errors() {}

    /** A required value or argument was wrong (Kotlin's requireNotNull, Guava's checkArgument). */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A reflective call failed; the message is the parts joined and the cause is kept. */
    public static void fail(String first, String second, String third, Throwable cause) {
        throw new RuntimeException(first + second + third, cause);
    }
}
