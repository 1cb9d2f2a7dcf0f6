// Stand-in for CameraX's CameraInfoInternal: the camera id and its sensor rect (null when unknown).
package cameraimpl;

import android.graphics.Rect;

public class CameraInfo {
    public final String cameraId;
    public Rect sensorRect;

    public CameraInfo(String cameraId) {
        this.cameraId = cameraId;
    }

    public String getCameraId() {
        return cameraId;
    }

    public Rect getSensorRect() {
        if (sensorRect == null) throw new NullPointerException("no sensor rect");
        return sensorRect;
    }
}
