// Stand-in for CameraX's main-thread executor (CameraXExecutors.mainThreadExecutor); h holds the singleton.
package t0;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.RejectedExecutionException;

public class a_2 implements app.common.MainExecutor {
    public static a_2 h;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
