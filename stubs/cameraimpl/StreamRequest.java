// Stand-in for CameraX's AttachedSurfaceInfo as a resolver input: one already running stream.
package cameraimpl;

import android.util.Range;
import android.util.Size;

import java.util.List;

import imaging.DynamicRange;

/**
 * Holds one running stream's settings as final fields fixed at construction.
 */
public class StreamRequest {
    public final StreamConfig streamConfig;
    public final int format;
    public final Size size;
    public final DynamicRange dynamicRange;
    public final List<Object> targetRegions;
    public final Settings settings;
    public final int sessionType;
    public final Range fpsRange;
    public final boolean strictFps;
    public final int limit;

    public StreamRequest(StreamConfig streamConfig, int format, Size size, DynamicRange dynamicRange,
            List<Object> targetRegions, Settings settings, int sessionType, Range fpsRange, boolean strictFps, int limit) {
        this.streamConfig = streamConfig;
        this.format = format;
        this.size = size;
        this.dynamicRange = dynamicRange;
        this.targetRegions = targetRegions;
        this.settings = settings;
        this.sessionType = sessionType;
        this.fpsRange = fpsRange;
        this.strictFps = strictFps;
        this.limit = limit;
    }
}
