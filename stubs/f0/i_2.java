// Stand-in for AndroidX's Preconditions under another name: g is checkState(message, condition), c checkArgument; m drops flutter_secure_storage's migration backup.
package f0;

public final class i_2 {
    private i_2() {}

    public static void g(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** checkArgument: refuses a false condition. */
    public static void c(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** Drops flutter_secure_storage's migration backup, kept under backupKey in prefs. */
    public static void m(android.content.SharedPreferences prefs, String backupKey, Object algorithm, String preferencesName) {
        prefs.edit().remove(backupKey).apply();
        android.util.Log.d("FlutterSecureStorage", "Backup dropped for " + algorithm + " in " + preferencesName);
    }

    /** Camera-pipe's request submission: the requests handed to a(request, continuation), taken by the camera graph in order. */
    public static final kotlinx.coroutines.channels.Channel<Object> b =
            kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);

    /** Submits a request, suspending until the camera graph takes it. */
    @SuppressWarnings("unchecked")
    public static Object a(Object request, Object completion) {
        return b.send(request, (kotlin.coroutines.Continuation<? super kotlin.Unit>) completion);
    }
}
