/*
 * When a session error is reported and a camera is still bound, rebuilds the capture session from
 * the settings captured at construction: it clears the pipeline, builds and applies a new session
 * config, signals a reset, then refreshes every tracked surface on the main thread.
 */
package app.bridge;

import app.camera.TrackedUseCase;
import app.common.TraceLog;
import app.internal.ConfigBundle;
import app.internal.SessionErrorListener;
import app.internal.SessionFault;
import app.internal.StreamSettings;

/**
 * Keeps the camera ID, session tag, stream settings and both config bundles so execute can rebuild
 * the same session config later.
 */
public final class ShutdownAction implements SessionErrorListener {
    public final FormatState formatState;
    public final String cameraId;
    public final String sessionTag;
    public final StreamSettings streamSettings;
    public final ConfigBundle primaryConfig;
    public final ConfigBundle secondaryConfig;

    public ShutdownAction(FormatState formatState, String cameraId, String sessionTag, StreamSettings streamSettings, ConfigBundle primaryConfig, ConfigBundle secondaryConfig) {
        this.formatState = formatState;
        this.cameraId = cameraId;
        this.sessionTag = sessionTag;
        this.streamSettings = streamSettings;
        this.primaryConfig = primaryConfig;
        this.secondaryConfig = secondaryConfig;
    }

    /**
     * Every fault leads to the same rebuild, since the fault's contents are not read.
     */
    @Override
    public final void execute(SessionFault sessionFault) {
        FormatState formatState = this.formatState;
        // With no current camera there is nothing to rebuild, so the error is ignored.
        if (formatState.currentCamera() != null) {
            formatState.clearPipeline();
            formatState.applySessionConfig(formatState.createSessionConfig(cameraId, this.sessionTag, streamSettings, primaryConfig, secondaryConfig));
            formatState.notifyReset();
            SurfaceTracker surfaceTracker = formatState.surfaceTracker;
            surfaceTracker.getClass();
            // Surface refresh must run on the main thread; the check comes before any surface is
            // touched.
            TraceLog.checkMainThread();
            for (TrackedUseCase useCase : surfaceTracker.surfaces) {
                surfaceTracker.refresh(useCase);
            }
        }
    }
}
