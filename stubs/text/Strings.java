// Stand-in for the Kotlin runtime's string-template builder: the parts joined as text.
package text;

public final class Strings {
    private Strings() {}

    public static String concat(Object... parts) {
        StringBuilder out = new StringBuilder();
        for (Object part : parts) {
            out.append(part);
        }
        return out.toString();
    }
}
