// Stand-in for CameraX's ExtraCroppingQuirk: a is its map of Samsung models that crop extra, to the SDK range affected (null: every SDK).
package androidx.camera.camera2.compat.quirk;

import android.util.Range;

import java.util.HashMap;
import java.util.Map;

public class ExtraCroppingQuirk {
    public static final Map<String, Range<Integer>> a = new HashMap<>();

    static {
        a.put("SM-T580", null);
        a.put("SM-J710MN", new Range<>(21, 26));
        a.put("SM-A320FL", null);
        a.put("SM-G570M", null);
        a.put("SM-G610F", null);
        a.put("SM-G610M", new Range<>(21, 26));
    }
}
