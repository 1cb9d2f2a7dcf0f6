// Stand-in for the Kotlin runtime's exception helpers: each call throws the exception its name gives.
package errors;

public final class Failures {
    private Failures() {}

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
