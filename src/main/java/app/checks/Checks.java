package app.checks;

/** Argument checks (androidx Preconditions): a failed check throws. */
public final class Checks {
    private Checks() {}

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
