// Stand-in for CameraX's recording session whose callbacks the Recorder receives.
package camera;

public class RecorderSession {
}
