// Stand-in for CameraX's ResolvedFeatureGroup: the features chosen for a session.
package feature;

import java.util.Set;

public class TagFilter {
    public final Set features;

    public TagFilter(Set features) {
        this.features = features;
    }

    @Override
    public String toString() {
        return "ResolvedFeatureGroup(features=" + features + ")";
    }
}
