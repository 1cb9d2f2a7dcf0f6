package app.checks;

/** Argument checks (androidx Preconditions): a failed check throws. */
public final class Checks {
    private Checks() {}

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void noSuchElement() {
        throw new java.util.NoSuchElementException("List is empty.");
    }
}
