// Stand-in for CameraX's ImageAnalysis use case.
package capture;

public class ImageAnalysisUseCase extends CameraUseCase {
}
