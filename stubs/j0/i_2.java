// Stand-in for CameraX's SurfaceOutput.CameraInputInfo: a = input size, b = crop rect, c = camera, d = rotation, e = mirroring.
package j0;

import android.graphics.Rect;
import android.util.Size;

public class i_2 {
    public final Size a;
    public final Rect b;
    public final p0.d0_2 c;
    public final int d;
    public final boolean e;

    public i_2(Size inputSize, Rect cropRect, p0.d0_2 camera, int rotationDegrees, boolean mirroring) {
        a = inputSize;
        b = cropRect;
        c = camera;
        d = rotationDegrees;
        e = mirroring;
    }
}
