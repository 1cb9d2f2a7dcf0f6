// Stand-in for Tink's unknown-enum throw helper: IllegalStateException with the message followed by the value.
package z3;

public final class f_2 {
    private f_2() {}

    public static void b(Object value, String message) {
        throw new IllegalStateException(message + value);
    }
}
