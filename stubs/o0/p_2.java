// Stand-in for CameraX's RequestWithCallback under another name: a is the picture request, c the capture future, g aborted; a() marks it complete.
package o0;

import java.util.concurrent.Future;

public class p_2 {
    public final f_2 a;
    public final Future c;
    public boolean g;
    private boolean complete;

    public p_2(f_2 a, Future c) {
        this.a = a;
        this.c = c;
    }

    public void a() {
        f0.i_2.g("The callback can only complete once.", !complete);
        complete = true;
    }
}
