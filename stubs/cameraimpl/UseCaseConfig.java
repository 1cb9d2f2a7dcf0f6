// Stand-in for CameraX's UseCaseConfig: a use case's options (format, fps, session type, priority,
// candidate sizes ...).
package cameraimpl;

import android.util.Size;

import java.util.List;

public class UseCaseConfig extends Config {
    public static final String SESSION_TYPE = "camerax.core.useCase.sessionType";
    public static final String FPS_RANGE = "camerax.core.useCase.targetFrameRate";
    public static final String STRICT_FPS = "camerax.core.useCase.isStrictFrameRateRequired";
    public static final String PRIORITY = "camerax.core.useCase.surfaceOccupancyPriority";
    public static final String INPUT_FORMAT = "camerax.core.imageInput.inputFormat";
    public static final String TARGET_REGION = "camerax.core.useCase.targetRegion";
    public static final String SUPPORTED_SIZES = "camerax.core.imageOutput.supportedResolutions";
    public static final String MAX_PIXELS = "camerax.core.imageOutput.maxPixels";

    public final Characteristics characteristics = new Characteristics();

    /** The image format; 34 (PRIVATE) unless set. */
    public int getInputFormat() {
        return (Integer) retrieveOption(INPUT_FORMAT, 34);
    }

    public Characteristics getCharacteristics() {
        return characteristics;
    }

    public Object getTargetRegion() {
        return retrieveOption(TARGET_REGION, null);
    }

    /** The pixel limit of a stream of size: MAX_PIXELS when set, else the size's own pixel count. */
    public int getLimit(Size size) {
        return (Integer) retrieveOption(MAX_PIXELS, size.getWidth() * size.getHeight());
    }

    public List<Size> getSupportedSizes() {
        return (List<Size>) retrieveOption(SUPPORTED_SIZES, List.of());
    }

    public UseCaseConfig copy() {
        UseCaseConfig copy = new UseCaseConfig();
        copy.options.putAll(options);
        return copy;
    }
}
