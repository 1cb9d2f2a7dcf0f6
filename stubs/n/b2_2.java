// Stand-in for the Kotlin runtime's message helpers under another name (check failures and state messages).
package n;

import android.util.Log;

public final class b2_2 {
    private b2_2() {}

    /** A call in a state that does not allow it (Kotlin's error()). */
    public static void l(String message) {
        throw new IllegalStateException(message);
    }

    /** The message for an unexpected value: prefix then the value; it is logged and returned. */
    public static String p(Object value, String prefix) {
        String message = prefix + value;
        Log.w("CXCP", message);
        return message;
    }

    /** Notes a value no branch handles. */
    public static void j() {
        Log.w("CXCP", "No branch matched the value");
    }

    /** A state that must not happen (an AssertionError with the message). */
    public static void b(String message) {
        throw new AssertionError(message);
    }

    /** A refused security parameter: GeneralSecurityException with the message, thrown unchecked. */
    public static void f(String message) {
        b2_2.<RuntimeException>sneaky(new java.security.GeneralSecurityException(message));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
