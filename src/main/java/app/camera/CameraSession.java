/*
 * Extends core.CameraSession with the display tracker, rotation tracker and camera registry its
 * shutdown uses. The constructor passes the executor, scheduler thread and guard to the parent and
 * also keeps its own reference to the executor.
 */
package app.camera;

import android.os.HandlerThread;

import app.bridge2.StateGuard;
import app.internal.CameraRegistry;

import java.util.concurrent.Executor;

import kotlin.Lazy;

/** CameraX's instance as its shutdown sees it; executor is the camera executor (d). */
public class CameraSession extends core.CameraSession {
    public final DisplayTracker displayTracker;
    /**
     * Held as a kotlin Lazy, so the rotation tracker is built only when its value is first read.
     */
    public final Lazy<RotationTracker> rotationTracker;
    public final CameraRegistry cameraRegistry;
    public final Executor executor;

    public CameraSession(Executor executor, HandlerThread schedulerThread, StateGuard guard, DisplayTracker displayTracker,
            Lazy<RotationTracker> rotationTracker, CameraRegistry cameraRegistry) {
        super(executor, schedulerThread, guard);
        this.executor = executor;
        this.displayTracker = displayTracker;
        this.rotationTracker = rotationTracker;
        this.cameraRegistry = cameraRegistry;
    }

    /** Follows the displays' changes until stopped. */
    public interface DisplayTracker {
        void stop();
    }
}
