// Stand-in for CameraX's suggested stream specs: spec by use case and the maximum frame rate.
package resolution;

import java.util.Map;

public class SpecResult {
    public final Map specs;
    public final int maxFrameRate;

    public SpecResult(Map specs, int maxFrameRate) {
        this.specs = specs;
        this.maxFrameRate = maxFrameRate;
    }
}
