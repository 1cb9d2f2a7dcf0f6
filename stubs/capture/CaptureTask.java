// Stand-in for CameraX's capture-request submitter: d = the control that submits still captures.
package capture;

public class CaptureTask {
    public final Object d;

    public CaptureTask(Object d) {
        this.d = d;
    }
}
