// Stand-in for CameraX's failure helpers: b = an impossible state (AssertionError), l = an illegal state.
package checks;

public final class Checks {
    private Checks() {}

    public static void b(String message) {
        throw new AssertionError(message);
    }

    public static void l(String message) {
        throw new IllegalStateException(message);
    }
}
