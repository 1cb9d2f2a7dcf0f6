package app.bridge;

import app.internal.ConfigBundle;
import app.internal.SessionErrorListener;
import app.internal.StreamSettings;

import java.util.ArrayList;
import java.util.List;

/** A use case sharing one camera stream among child use cases (CameraX's StreamSharing). */
public class FormatState extends capture.CameraUseCase {
    /** The effect node whose surface processor takes snapshots; null until the pipeline is built. */
    public tasks.CompositeTask v_3;
    /** One capture session to build: the camera, the settings, its stream spec and who hears its errors. */
    public record Session(String cameraId, StreamSettings settings, ConfigBundle streamSpec, SessionErrorListener errorListener) {}

    public final SurfaceTracker surfaceTracker = new SurfaceTracker();
    /** The bound camera, null once unbound. */
    public Object camera;
    /** The applied sessions; null while the pipeline is cleared. */
    public List<Session> sessions;
    /** How often the camera was told this use case was reset. */
    public int resets;

    public Object currentCamera() {
        return camera;
    }

    public void clearPipeline() {
        sessions = null;
    }

    /** A session for the camera, and one for the secondary camera when there is one; each rebuilds itself on error. */
    public List<Session> createSessionConfig(String cameraId, String secondaryCameraId, StreamSettings settings, ConfigBundle primary, ConfigBundle secondary) {
        SessionErrorListener onError = new ShutdownAction(this, cameraId, secondaryCameraId, settings, primary, secondary);
        List<Session> list = new ArrayList<>();
        list.add(new Session(cameraId, settings, primary, onError));
        if (secondaryCameraId != null) {
            list.add(new Session(secondaryCameraId, settings, secondary, onError));
        }
        return list;
    }

    public void applySessionConfig(List<Session> sessions) {
        this.sessions = sessions;
    }

    public void notifyReset() {
        resets++;
    }

    /** The child use cases sharing the stream: the surface tracker's set. */
    public class Children {
        public final java.util.HashSet set = surfaceTracker.surfaces;
    }

    public final Children children = new Children();
}
