// Stand-in for the Kotlin runtime's string-template builder: the parts joined as text (app.text.Strings).
package text;

public final class Strings {
    private Strings() {}

    public static String concat(Object... parts) {
        return app.text.Strings.concat(parts);
    }
}
