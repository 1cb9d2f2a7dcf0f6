package app.errors;

import java.security.GeneralSecurityException;

/** Failure helpers of the Kotlin code: each call throws, so code after it runs only if a caller catches. */
public final class Failures {
    private Failures() {}

    /** A size limit was passed (Tink's "exceeded size limit"). */
    public static void limitError(String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message);
    }

    /** A call came in a state that does not allow it (Kotlin's check / error). */
    public static void stateError(String message) {
        throw new IllegalStateException(message);
    }
}
