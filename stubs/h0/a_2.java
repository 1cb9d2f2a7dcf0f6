// Stand-in for camera-pipe's CameraBackends under another name: c maps backend ids to backends (d0.g0_2).
package h0;

import java.util.Map;

public class a_2 {
    public final Map<Object, Object> c;

    public a_2(Map<Object, Object> c) {
        this.c = c;
    }
}
