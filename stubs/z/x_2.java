// Stand-in for Kotlin's map builders under another name: j is emptyMap (kotlin.collections.MapsKt).
package z;

import java.util.Map;

public final class x_2 {
    private x_2() {}

    public static Map<Object, Object> j() {
        return kotlin.collections.MapsKt.emptyMap();
    }

    /** CameraXExecutors.mainThreadExecutor: the t0.a_2 singleton. */
    public static synchronized t0.a_2 w() {
        if (t0.a_2.h == null) {
            t0.a_2.h = new t0.a_2();
        }
        return t0.a_2.h;
    }
}
