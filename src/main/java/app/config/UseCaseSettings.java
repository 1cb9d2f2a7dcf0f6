/*
 * Keeps a use case's options in a map keyed by option name, and reads the capture type and both
 * stabilization modes out of it under fixed keys.
 */
package app.config;

import java.util.HashMap;

/** A use case's configuration: options by name. */
public class UseCaseSettings {
    public static final String CAPTURE_TYPE_OPTION = "camerax.core.useCase.captureType";
    public static final String PREVIEW_STABILIZATION_OPTION = "camerax.core.useCase.previewStabilizationMode";
    public static final String VIDEO_STABILIZATION_OPTION = "camerax.core.useCase.videoStabilizationMode";

    public final HashMap<Object, Object> options = new HashMap<>();

    public boolean containsOption(String option) {
        return options.containsKey(option);
    }

    public CaptureType getCaptureType() {
        // Returns null when no capture type was stored; a stored value of another type throws
        // ClassCastException.
        return (CaptureType) options.get(CAPTURE_TYPE_OPTION);
    }

    /** 0 unspecified, 1 off, 2 on. */
    public int getPreviewStabilizationMode() {
        // An absent option reads as 0, meaning unspecified.
        return (Integer) options.getOrDefault(PREVIEW_STABILIZATION_OPTION, 0);
    }

    public int getVideoStabilizationMode() {
        return (Integer) options.getOrDefault(VIDEO_STABILIZATION_OPTION, 0);
    }
}
