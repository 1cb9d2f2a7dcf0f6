package app.validation;

/** Argument checks as Kotlin's require compiles them: fail throws IllegalArgumentException. */
public final class Checks {
    private Checks() {}

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
