// Stand-in for CameraX's capture error result: the capture id and the failure.
package capture;

import imaging.CameraException;

public class CaptureResult {
    public final int captureId;
    public final CameraException exception;

    public CaptureResult(int captureId, CameraException exception) {
        this.captureId = captureId;
        this.exception = exception;
    }
}
