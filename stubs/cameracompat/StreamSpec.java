// Stand-in for CameraX's feature settings of one resolution attempt.
package cameracompat;

import android.util.Range;

import stabilization.StabilizationMode;

/**
 * Holds one resolution attempt's settings as final fields; copyWith keeps each other field and
 * swaps requiresFeatureCombo or targetFpsRange only where its mask bit is clear, so mask 384 gives
 * an equal copy.
 */
public class StreamSpec {
    public final int cameraMode;
    public final int requiredMaxBitDepth;
    public final boolean hasVideoCapture;
    public final StabilizationMode stabilizationMode;
    public final boolean isUltraHdrOn;
    public final boolean isHighSpeedOn;
    public final boolean isFeatureComboInvocation;
    public final boolean requiresFeatureCombo;
    public final Range targetFpsRange;
    public final boolean isStrictFpsRequired;

    public StreamSpec(int cameraMode, int requiredMaxBitDepth, boolean hasVideoCapture, StabilizationMode stabilizationMode,
            boolean isUltraHdrOn, boolean isHighSpeedOn, boolean isFeatureComboInvocation, boolean requiresFeatureCombo,
            Range targetFpsRange, boolean isStrictFpsRequired) {
        this.cameraMode = cameraMode;
        this.requiredMaxBitDepth = requiredMaxBitDepth;
        this.hasVideoCapture = hasVideoCapture;
        this.stabilizationMode = stabilizationMode;
        this.isUltraHdrOn = isUltraHdrOn;
        this.isHighSpeedOn = isHighSpeedOn;
        this.isFeatureComboInvocation = isFeatureComboInvocation;
        this.requiresFeatureCombo = requiresFeatureCombo;
        this.targetFpsRange = targetFpsRange;
        this.isStrictFpsRequired = isStrictFpsRequired;
    }

    /** Kotlin's copy$default: a set bit in mask (bit 7 requiresFeatureCombo, bit 8 targetFpsRange) keeps spec's value. */
    public static StreamSpec copyWith(StreamSpec spec, boolean requiresFeatureCombo, Range targetFpsRange, int mask) {
        return new StreamSpec(spec.cameraMode, spec.requiredMaxBitDepth, spec.hasVideoCapture, spec.stabilizationMode,
                spec.isUltraHdrOn, spec.isHighSpeedOn, spec.isFeatureComboInvocation,
                (mask & 128) != 0 ? spec.requiresFeatureCombo : requiresFeatureCombo,
                (mask & 256) != 0 ? spec.targetFpsRange : targetFpsRange, spec.isStrictFpsRequired);
    }
}
