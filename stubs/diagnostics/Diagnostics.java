// Stand-in for Kotlin's exhaustive-when failure.
package diagnostics;

public final class Diagnostics {
    private Diagnostics() {}

    public static void fail() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
