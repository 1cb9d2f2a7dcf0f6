// Stand-in for the Kotlin runtime's iterator check: an iterator stepped past its end.
package util;

import java.util.NoSuchElementException;

public final class Checks {
    private Checks() {}

    public static void fail() {
        throw new NoSuchElementException();
    }
}
