// Stand-in for AndroidX FragmentManager: c = its fragment store; K = whether logging at a level is on.
package p2;

import android.util.Log;

public class l0_2 {
    public final s0_2 c = new s0_2();

    public static boolean K(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
