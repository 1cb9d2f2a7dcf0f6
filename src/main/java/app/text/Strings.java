package app.text;

/** String building as Kotlin's string templates compile it. */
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
