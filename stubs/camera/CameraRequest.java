// Stand-in for camera-pipe's Request: the streams a capture request targets.
package camera;

import java.util.List;

public class CameraRequest {
    public final List streams;

    public CameraRequest(List streams) {
        this.streams = streams;
    }
}
