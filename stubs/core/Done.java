// Stand-in for Kotlin's Unit under another name: INSTANCE is the only value.
package core;

public final class Done {
    public static final Done INSTANCE = new Done();

    private Done() {}

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
