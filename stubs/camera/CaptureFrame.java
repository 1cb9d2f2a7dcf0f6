// Stand-in for camera-pipe's frame info: result holds the frame's capture result values by key.
package camera;

import android.hardware.camera2.CaptureResult;

import java.util.Map;

public class CaptureFrame {
    public final Map<CaptureResult.Key<?>, Object> result;

    public CaptureFrame(Map<CaptureResult.Key<?>, Object> result) {
        this.result = result;
    }
}
