// Stand-in for CameraX's Preconditions.checkArgument(condition, message).
package preconditions;

public final class Asserts {
    private Asserts() {}

    public static void check(String message, boolean condition) {
        if (!condition) throw new IllegalArgumentException(message);
    }
}
