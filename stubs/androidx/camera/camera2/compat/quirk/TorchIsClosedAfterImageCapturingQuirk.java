// Stand-in for CameraX's TorchIsClosedAfterImageCapturingQuirk: a() tells whether this device's model turns the torch off after a still capture.
package androidx.camera.camera2.compat.quirk;

import android.os.Build;
import java.util.Locale;
import java.util.Set;

public class TorchIsClosedAfterImageCapturingQuirk {
    public static final Set<String> MODELS = Set.of("pixel 4", "pixel 4 xl");

    public static boolean a() {
        return Build.MODEL != null && MODELS.contains(Build.MODEL.toLowerCase(Locale.US));
    }
}
