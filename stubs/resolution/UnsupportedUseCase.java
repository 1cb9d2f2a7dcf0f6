// Stand-in for CameraX's FeatureGroupResolutionResult.UnsupportedUseCase.
package resolution;

public class UnsupportedUseCase {
    public final Object useCase;

    public UnsupportedUseCase(Object useCase) {
        this.useCase = useCase;
    }
}
