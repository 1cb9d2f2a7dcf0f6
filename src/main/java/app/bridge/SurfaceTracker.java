package app.bridge;

import app.camera.TrackedUseCase;

import java.util.HashSet;

/** The virtual camera of a shared stream: the child use cases it feeds. */
public class SurfaceTracker {
    public final HashSet<TrackedUseCase> surfaces = new HashSet<>();

    /** Reconnects the child's surface to the current session; main thread only. */
    public void refresh(TrackedUseCase useCase) {
        app.common.TraceLog.checkMainThread();
        if (surfaces.contains(useCase)) {
            useCase.surfaceResets++;
        }
    }
}
