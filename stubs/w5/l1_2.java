// Stand-in for the camera plugin's ResultCompat under another name: b answers a callback with a value, a with a failure.
package w5;

public final class l1_2 {
    private l1_2() {}

    public static void b(Object value, h0_2 callback) {
        callback.f(new b6.g_2(value));
    }

    public static void a(Throwable exception, h0_2 callback) {
        callback.f(new b6.g_2(new b6.f_2(exception)));
    }
}
