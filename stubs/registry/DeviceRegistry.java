// Stand-in for CameraX's SessionConfig as the feature-group resolver reads it.
package registry;

import java.util.List;
import java.util.Set;

public class DeviceRegistry {
    public final List useCases;
    public final Set requiredFeatures;
    public final List preferredFeatures;

    public DeviceRegistry(List useCases, Set requiredFeatures, List preferredFeatures) {
        this.useCases = useCases;
        this.requiredFeatures = requiredFeatures;
        this.preferredFeatures = preferredFeatures;
    }

    @Override
    public String toString() {
        return "SessionConfig(useCases=" + useCases + ", requiredFeatures=" + requiredFeatures
                + ", preferredFeatures=" + preferredFeatures + ")";
    }
}
