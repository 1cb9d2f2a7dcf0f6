// Stand-in for the Kotlin runtime's string-template builder under another name; hands on to text.Strings.
package p2;

public final class Strings {
    private Strings() {}

    public static String concat(Object... parts) {
        return text.Strings.concat(parts);
    }
}
