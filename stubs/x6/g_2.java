// Stand-in for Kotlin's kotlin.text string functions under another name; it hands on to kotlin.text.StringsKt.
package x6;

public final class g_2 {
    private g_2() {}

    /** startsWith(prefix, ignoreCase). */
    public static boolean N(String s, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(s, prefix, ignoreCase);
    }
}
