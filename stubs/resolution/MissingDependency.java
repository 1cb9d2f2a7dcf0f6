// Stand-in for CameraX's FeatureGroupResolutionResult.UseCaseMissing: what must be added, and for which feature.
package resolution;

public class MissingDependency {
    public final Object feature;
    public final Object dependent;

    public MissingDependency(Object feature, Object dependent) {
        this.feature = feature;
        this.dependent = dependent;
    }

    @Override
    public String toString() {
        return "UseCaseMissing(requiredUseCases=" + feature + ", featureRequiring=" + dependent + ")";
    }
}
