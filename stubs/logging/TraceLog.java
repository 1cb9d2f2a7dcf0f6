// Stand-in for CameraX's Logger.
package logging;

import android.util.Log;

public class TraceLog {
    protected TraceLog() {}

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    /** Whether messages of level (android.util.Log levels) are logged for tag. */
    public static boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    /** CameraX's Threads.checkMainThread: the caller must be on the main thread. */
    public static void checkThread() {
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
