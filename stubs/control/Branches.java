// Stand-in for the Kotlin runtime's exhaustive-when failure.
package control;

public final class Branches {
    private Branches() {}

    public static void noMatch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
