// Stand-in for CameraX's main-thread executor (CameraXExecutors.mainThreadExecutor); h holds the singleton.
package t0;

import android.os.Handler;
import android.os.Looper;

public class a_2 extends d_2 implements app.common.MainExecutor {
    public static a_2 h;

    public a_2() {
        super(new Handler(Looper.getMainLooper()));
    }
}
