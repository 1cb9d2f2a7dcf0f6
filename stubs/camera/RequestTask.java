// Stand-in for camera-pipe's queued request: request is the camera request to submit.
package camera;

public class RequestTask {
    public final CameraRequest request;

    public RequestTask(CameraRequest request) {
        this.request = request;
    }
}
