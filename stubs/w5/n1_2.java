// Stand-in for the camera plugin's pigeon registrar; a = its main-thread runner (the registrar itself), whose q posts a task to the main thread.
package w5;

import android.os.Handler;
import android.os.Looper;

public class n1_2 {
    public final n1_2 a = this;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void q(Runnable task) {
        handler.post(task);
    }
}
