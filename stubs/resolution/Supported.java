// Stand-in for CameraX's FeatureGroupResolutionResult.Supported.
package resolution;

import feature.TagFilter;

public class Supported {
    public final TagFilter group;

    public Supported(TagFilter group) {
        this.group = group;
    }
}
