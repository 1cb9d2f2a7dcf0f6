// Stand-in for CameraX's Recorder state: r = the active recording session, J = finalize it.
package video;

public class VideoRecorder {
    public camera.RecorderSession r;
    public camera.RecorderSession finalized;

    /** Finalizes the active recording: it is no longer active. */
    public void J() {
        finalized = r;
        r = null;
    }
}
