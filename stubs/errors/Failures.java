// Stand-in for the Kotlin runtime's exception helpers: each call throws the exception its name gives.
package errors;

public final class Failures {
    private Failures() {}

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failIndex(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /** Kotlin's require failure. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A branch the caller's state rules out. */
    public static void unreachable() {
        throw new IllegalStateException("unreachable");
    }
}
