// Stand-in for CameraX's FeatureGroupResolutionResult.Unsupported.
package resolution;

public class Unsupported {
}
