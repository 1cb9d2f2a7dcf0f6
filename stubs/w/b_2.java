// Stand-in for CameraX's DeviceQuirks under another name: a() holds the quirks of this device, b(type) the one of that type or null.
package w;

import androidx.camera.camera2.compat.quirk.TorchIsClosedAfterImageCapturingQuirk;
import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    private static final b_2 DEVICE = new b_2();
    private final List<Object> quirks = new ArrayList<>();

    private b_2() {
        if (TorchIsClosedAfterImageCapturingQuirk.a()) {
            quirks.add(new TorchIsClosedAfterImageCapturingQuirk());
        }
    }

    public static b_2 a() {
        return DEVICE;
    }

    public Object b(Class<?> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
