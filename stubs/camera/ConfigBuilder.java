// Stand-in for CameraX's SessionConfig.Builder: b = its capture config builder (l = its capture callbacks), e = the session's own capture callbacks.
package camera;

import java.util.ArrayList;
import java.util.List;

public class ConfigBuilder {
    public final Capture b = new Capture();
    public final List<Object> e = new ArrayList<>();

    public static class Capture {
        public final Object l = new ArrayList<Object>();
    }
}
