package app.capture;

import app.camera.CaptureException;

/** A capture request that failed, with the reason. */
public class CaptureFailure {
    public final int requestId;
    public final CaptureException exception;

    public CaptureFailure(int requestId, CaptureException exception) {
        this.requestId = requestId;
        this.exception = exception;
    }
}
