// Stand-in for CameraX's Preview use case.
package capture;

public class PreviewUseCase extends CameraUseCase {
}
