// Stand-in for a camera-pipe camera state callback registered with the camera service.
package callbacks;

public interface CameraCallback {
}
