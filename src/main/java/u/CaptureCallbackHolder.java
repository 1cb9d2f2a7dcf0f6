package u;

import android.hardware.camera2.CameraCaptureSession;

/** Holds the capture callback that a session's sequence events are handed to. */
public final class CaptureCallbackHolder {
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureCallbackHolder(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }
}
