// Stand-in for Flutter's PlatformChannel.Brightness.fromValue: 1 light, 2 dark, others NoSuchFieldException.
package fragments;

public final class Strings {
    private Strings() {}

    public static int parseBrightness(String value) {
        if ("Brightness.light".equals(value)) return 1;
        if ("Brightness.dark".equals(value)) return 2;
        // Throws the checked NoSuchFieldException undeclared, whereas Flutter's fromValue declares
        // it.
        return Strings.<RuntimeException>raise(new NoSuchFieldException("No such Brightness: " + value));
    }

    private static <T extends Throwable> int raise(Throwable t) throws T {
        throw (T) t;
    }
}
