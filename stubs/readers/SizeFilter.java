// Stand-in for CameraX's high-speed resolver: the sizes common to every candidate list, and the
// camera's high-speed sizes.
package readers;

import android.util.Range;
import android.util.Size;

import java.util.ArrayList;
import java.util.List;

public class SizeFilter {
    public static final Range<Integer> DEFAULT_RANGE = new Range<>(0, 0);

    public kotlin.Lazy<List<Size>> highSpeedSizes = kotlin.LazyKt.lazyOf(new ArrayList<>());

    public static List<Size> filterSizes(List<List<Size>> candidates) {
        List<Size> common = new ArrayList<>();
        if (candidates.isEmpty()) return common;
        common.addAll(candidates.get(0));
        for (List<Size> sizes : candidates) common.retainAll(sizes);
        return common;
    }
}
