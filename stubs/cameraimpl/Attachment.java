// Stand-in for CameraX's AttachedSurfaceInfo / StreamSpec of an attached use case.
package cameraimpl;

import android.util.Range;

import imaging.DynamicRange;

public class Attachment {
    /** CameraX's FRAME_RATE_RANGE_UNSPECIFIED. */
    public static final Range<Integer> DEFAULT_FPS_RANGE = new Range<>(0, 0);

    public final DynamicRange dynamicRange;
    public final Settings settings;

    public Attachment(DynamicRange dynamicRange, Settings settings) {
        this.dynamicRange = dynamicRange;
        this.settings = settings;
    }
}
