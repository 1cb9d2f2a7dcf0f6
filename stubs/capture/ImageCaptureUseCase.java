// Stand-in for CameraX's ImageCapture use case.
package capture;

public class ImageCaptureUseCase extends CameraUseCase {
}
