// Stand-in for CameraX's MainThreadExecutor holder; a holds the main-thread dispatcher once made. Also CameraX's Logger (t, T, o) and Threads.checkMainThread (e).
package t0;

public class g_2 {
    public static d_2 a;

    /** Logger.d */
    public static void t(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    /** Logger.w with a throwable */
    public static void T(String tag, String message, Throwable t) {
        android.util.Log.w(tag, message, t);
    }

    /** Logger.e */
    public static void o(String tag, String message) {
        android.util.Log.e(tag, message);
    }

    /** Threads.checkMainThread */
    public static void e() {
        f0.i_2.g("Not in application's main thread", android.os.Looper.getMainLooper().isCurrentThread());
    }

    /** Logger.isLogLevelEnabled: whether tag logs at level. */
    public static boolean v(String tag, int level) {
        return android.util.Log.isLoggable(tag, level);
    }

    /** Logger.d */
    public static void j(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    /** Threads.runOnMain: runs now on the main thread, else posts there. */
    public static void J(Runnable task) {
        if (android.os.Looper.getMainLooper().isCurrentThread()) {
            task.run();
        } else {
            f0.i_2.g("Unable to post to main thread", new android.os.Handler(android.os.Looper.getMainLooper()).post(task));
        }
    }
}
