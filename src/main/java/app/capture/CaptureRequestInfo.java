package app.capture;

/** The capture request a capture stage is waiting on. */
public class CaptureRequestInfo {
    public final int requestId;

    public CaptureRequestInfo(int requestId) {
        this.requestId = requestId;
    }
}
