// Stand-in for CameraX's capture submission: dispatch delivers results, target finishes the request.
package capture;

import adapters.CaptureDispatch;

public class CaptureSession {
    /** What finishes once the submission is over. */
    public interface Finisher {
        void finish();
    }

    public final CaptureDispatch dispatch;
    public final Finisher target;

    public CaptureSession(CaptureDispatch dispatch, Finisher target) {
        this.dispatch = dispatch;
        this.target = target;
    }
}
