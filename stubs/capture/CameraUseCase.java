// Stand-in for CameraX's UseCase as the capture package names it (the app's CameraUseCase).
package capture;

public class CameraUseCase extends imaging.UseCase {
}
