package app.fault;

import kotlin.NoWhenBranchMatchedException;

/** A `when` over an enum met a constant it does not list. */
public final class Unreachable {
    private Unreachable() {}

    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
