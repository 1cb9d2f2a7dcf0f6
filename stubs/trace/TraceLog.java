// Stand-in for CameraX's Logger: p = error with cause, S = warning.
package trace;

import android.util.Log;

public final class TraceLog {
    private TraceLog() {}

    public static void p(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void S(String tag, String message) {
        Log.w(tag, message);
    }
}
