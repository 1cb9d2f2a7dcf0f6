// Stand-in for CameraX's CaptureConfig: b = implementation options; f = rotation option, g = JPEG quality option.
package camera;

import java.util.HashMap;
import java.util.Map;

public class CaptureConfig {
    public static final String f = "camerax.core.captureConfig.rotation";
    public static final String g = "camerax.core.captureConfig.jpegQuality";

    public final Options b = new Options();

    /** CameraX's Config: option values with retrieveOption(option, default) as c. */
    public static class Options {
        public final Map<Object, Object> values = new HashMap<>();

        public Object c(Object option, Object defaultValue) {
            return values.containsKey(option) ? values.get(option) : defaultValue;
        }
    }
}
