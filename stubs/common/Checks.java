// Stand-in for the Kotlin runtime's collection checks: each call throws the exception its name gives.
package common;

import java.util.NoSuchElementException;

public final class Checks {
    private Checks() {}

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
