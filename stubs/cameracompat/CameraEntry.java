// Stand-in for CameraX's SupportedSurfaceCombination of one camera: its sizes, exposure state and the
// resolver that picks a size for each stream (the first candidate; none is a refusal).
package cameracompat;

import android.util.Range;
import android.util.Size;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cameraimpl.Characteristics;
import cameraimpl.ResolvedSpecs;
import cameraimpl.ResolvedStreams;
import cameraimpl.StreamConfig;
import exposure.ExposureState;
import imaging.DynamicRange;
import readers.SizeFilter;

/**
 * Holds one camera's sizes and exposure state and resolves streams, but resolveCombination just
 * takes each use case's first candidate size and never checks the combination against the device's
 * supported surface tables as CameraX does.
 */
public class CameraEntry {
    /** The reference sizes of the camera. */
    public static class SupportedSizes {
        public Size defaultSize = new Size(640, 480);
        public Size maxSize = new Size(1920, 1080);
        public LinkedHashMap byFormat = new LinkedHashMap();
        public LinkedHashMap byPreview = new LinkedHashMap();
        public LinkedHashMap byVideo = new LinkedHashMap();
        public LinkedHashMap byRaw = new LinkedHashMap();
        public LinkedHashMap byAnalysis = new LinkedHashMap();
        public LinkedHashMap byCapture = new LinkedHashMap();
    }

    /** Picks each config's dynamic range: SDR unless the config asks for another. */
    public static class DynamicRangeResolver {
        public static final String KEY = "camerax.core.imageInput.inputDynamicRange";

        /**
         * Ignores requests and the device's supported ranges, which CameraX's resolver checks each
         * request against.
         */
        public LinkedHashMap resolve(ArrayList requests, List configs, ArrayList order) {
            LinkedHashMap resolved = new LinkedHashMap();
            for (Object index : order) {
                cameraimpl.Config config = (cameraimpl.Config) configs.get(((Number) index).intValue());
                resolved.put(config, config.retrieveOption(KEY, DynamicRange.SDR));
            }
            return resolved;
        }
    }

    public final ExposureState exposureState = new ExposureState();
    public ResolvedStreams resolvedStreams;
    public final SizeFilter sizeFilter = new SizeFilter();
    public boolean previewStabilizationSupported;
    public boolean featureComboSupported = true;
    public final DynamicRangeResolver dynamicRangeResolver = new DynamicRangeResolver();
    public final SupportedSizes supportedSizes = new SupportedSizes();
    public StreamSpec appliedSpec;

    /**
     * Ignores cameraMode and characteristics and keeps format and size as given, where CameraX
     * maps them to a size class.
     */
    public StreamConfig createStreamConfig(int cameraMode, int format, Size size, Characteristics characteristics) {
        return new StreamConfig(format, size);
    }

    public SupportedSizes getSupportedSizes() {
        return supportedSizes;
    }

    public void resetStreams() {
        SupportedSizes s = supportedSizes;
        resolvedStreams = new ResolvedStreams(s.defaultSize, s.byFormat, exposureState.getSize(), s.byPreview, s.maxSize,
                s.byVideo, s.byRaw, s.byAnalysis, s.byCapture);
    }

    /** An unspecified (0, 0) range yields the other; strict ranges must agree; else the span of both. */
    public static Range unionRange(Range range, Range current, boolean strict) {
        Range unspecified = cameraimpl.Attachment.DEFAULT_FPS_RANGE;
        if (unspecified.equals(current)) return range;
        if (unspecified.equals(range)) return current;
        if (strict && !range.equals(current)) {
            throw new IllegalArgumentException("Strict fps ranges differ: " + range + " and " + current);
        }
        return current.extend(range);
    }

    public void applySpec(StreamSpec spec) {
        appliedSpec = spec;
    }

    public ResolvedSpecs resolveCombination(StreamSpec spec, ArrayList requests, Map candidates, List configs,
            ArrayList order, LinkedHashMap dynamicRanges) {
        if (spec.requiresFeatureCombo && !featureComboSupported) {
            throw new IllegalArgumentException("Feature combination is not supported");
        }
        LinkedHashMap useCaseSpecs = new LinkedHashMap();
        for (Object entry : candidates.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            List sizes = (List) e.getValue();
            if (sizes.isEmpty()) {
                throw new IllegalArgumentException("No supported surface combination is found for camera device");
            }
            useCaseSpecs.put(e.getKey(), sizes.get(0));
        }
        LinkedHashMap surfaceSpecs = new LinkedHashMap();
        for (Object request : requests) surfaceSpecs.put(request, ((cameraimpl.StreamRequest) request).size);
        Range fps = spec.targetFpsRange;
        int maxFrameRate = fps == null || ((Integer) fps.getUpper()) == 0 ? Integer.MAX_VALUE : (Integer) fps.getUpper();
        return new ResolvedSpecs(useCaseSpecs, surfaceSpecs, maxFrameRate);
    }
}
