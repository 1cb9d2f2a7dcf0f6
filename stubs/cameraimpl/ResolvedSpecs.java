// Stand-in for CameraX's resolved surface combination: specs by new config and by attached request.
package cameraimpl;

import java.util.LinkedHashMap;

public class ResolvedSpecs {
    public final LinkedHashMap useCaseSpecs;
    public final LinkedHashMap surfaceSpecs;
    public final int maxFrameRate;

    public ResolvedSpecs(LinkedHashMap useCaseSpecs, LinkedHashMap surfaceSpecs, int maxFrameRate) {
        this.useCaseSpecs = useCaseSpecs;
        this.surfaceSpecs = surfaceSpecs;
        this.maxFrameRate = maxFrameRate;
    }
}
