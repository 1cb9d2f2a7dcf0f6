// Stand-in for CameraX's CaptureStage: one capture with its tag bundle.
package cameraimpl;

public class CaptureStage {
    public final TagBundle tagBundle;

    public CaptureStage(TagBundle tagBundle) {
        this.tagBundle = tagBundle;
    }
}
