// Stand-in for Kotlin's Unit under another name: a is kotlin.Unit's only value.
package b6;

public final class l_2 {
    private l_2() {}

    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
