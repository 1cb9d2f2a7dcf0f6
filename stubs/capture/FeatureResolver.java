// Stand-in for CameraX's DefaultFeatureGroupResolver: dependency checks and the preferred-order search.
package capture;

import app.camera.CameraHelper;
import camerainfo.CameraDetails;
import feature.TagFilter;
import feature.UseCaseType;
import featurespec.Feature;
import registry.DeviceRegistry;
import resolution.MissingDependency;
import resolution.Supported;
import resolution.Unsupported;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FeatureResolver {
    public final int kind;
    public final CameraDetails cameraDetails;

    public FeatureResolver(int kind, CameraDetails cameraDetails) {
        this.kind = kind;
        this.cameraDetails = cameraDetails;
    }

    /** Null when one of the use cases the feature needs is bound, else what is missing. */
    public static MissingDependency checkDependency(Feature feature, List useCases) {
        if (feature.neededUseCases.length == 0) {
            return null;
        }
        List<String> names = new ArrayList<>();
        for (UseCaseType needed : feature.neededUseCases) {
            for (Object useCase : useCases) {
                if (CameraHelper.toFeatureType((CameraUseCase) useCase) == needed) {
                    return null;
                }
            }
            names.add(needed.name());
        }
        return new MissingDependency(String.join(" or ", names), feature);
    }

    /**
     * The required features plus as many preferred ones as the camera supports, earlier
     * preferred features winning: each is first tried in, then left out.
     */
    public Object resolve(DeviceRegistry sessionConfig, List preferred, int index, Set current) {
        if (index == preferred.size()) {
            Set group = new LinkedHashSet(sessionConfig.requiredFeatures);
            group.addAll(current);
            return cameraDetails.isFeatureGroupSupported(group) ? new Supported(new TagFilter(group)) : new Unsupported();
        }
        Set with = new LinkedHashSet(current);
        with.add(preferred.get(index));
        Object outcome = resolve(sessionConfig, preferred, index + 1, with);
        return outcome instanceof Supported ? outcome : resolve(sessionConfig, preferred, index + 1, current);
    }
}
