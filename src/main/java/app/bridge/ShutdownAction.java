package app.bridge;

import java.util.HashSet;

import app.camera.TrackedUseCase;
import app.common.TraceLog;
import app.internal.ConfigBundle;
import app.internal.SessionErrorListener;
import app.internal.SessionFault;
import app.internal.StreamSettings;

/**
 * On a session error, this rebuilds the session from the parameters captured at construction.
 */
public final class ShutdownAction implements SessionErrorListener {
    public final FormatState formatState;
    public final String cameraId;
    public final String sessionTag;
    public final StreamSettings streamSettings;
    public final ConfigBundle primaryConfig;
    public final ConfigBundle secondaryConfig;

    public ShutdownAction(FormatState formatSelector, String cameraId, String sessionTag, StreamSettings streamSettings, ConfigBundle primaryConfig, ConfigBundle secondaryConfig) {
        this.formatState = formatSelector;
        this.cameraId = cameraId;
        this.sessionTag = sessionTag;
        this.streamSettings = streamSettings;
        this.primaryConfig = primaryConfig;
        this.secondaryConfig = secondaryConfig;
    }

    @Override
    public final void execute(SessionFault sessionFault) {
        FormatState formatSelector = this.formatState;
        // Nothing happens when no camera is attached, so a late error after unbinding is ignored.
        if (formatSelector.currentCamera() != null) {
            // The old pipeline is cleared before the new session config is applied, and reset is
            // notified only after that.
            formatSelector.clearPipeline();
            formatSelector.applySessionConfig(formatSelector.createSessionConfig(cameraId, this.sessionTag, streamSettings, primaryConfig, secondaryConfig));
            formatSelector.notifyReset();
            SurfaceTracker surfaceTracker = formatSelector.surfaceTracker;
            surfaceTracker.getClass();
            // Surface refresh must run on the main thread, and every tracked use case is refreshed
            // against the new session.
            TraceLog.checkMainThread();
            for (TrackedUseCase useCase : (HashSet<TrackedUseCase>) surfaceTracker.surfaces) {
                surfaceTracker.refresh(useCase);
            }
        }
    }
}
