// Stand-in for CameraX's SurfaceProcessorNode.OutConfig: b = targets, c = format, d = crop rect, e = size, f = rotation, g = mirroring.
package b1;

import android.graphics.Rect;
import android.util.Size;

public class b_2 {
    public final int b;
    public final int c;
    public final Rect d;
    public final Size e;
    public final int f;
    public final boolean g;

    public b_2(int targets, int format, Rect cropRect, Size size, int rotationDegrees, boolean mirroring) {
        b = targets;
        c = format;
        d = cropRect;
        e = size;
        f = rotationDegrees;
        g = mirroring;
    }

    @Override
    public String toString() {
        return "OutConfig{targets=" + b + ", format=" + c + ", crop=" + d + ", size=" + e + ", rotation=" + f + ", mirroring=" + g + "}";
    }
}
