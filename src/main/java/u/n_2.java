package u;

import android.hardware.camera2.CameraCaptureSession;

/** Holds the capture callback that a session's sequence events are handed to. */
public final class n_2 {
    public final CameraCaptureSession.CaptureCallback a;

    public n_2(CameraCaptureSession.CaptureCallback a) {
        this.a = a;
    }
}
