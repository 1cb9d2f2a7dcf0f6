// Stand-in for CameraX's TakePictureRequest under another name: c is the app's executor, d its callback.
package o0;

import java.util.concurrent.Executor;

public class f_2 {
    public final Executor c;
    public final a4.e_2 d;

    public f_2(Executor c, a4.e_2 d) {
        this.c = c;
        this.d = d;
    }
}
