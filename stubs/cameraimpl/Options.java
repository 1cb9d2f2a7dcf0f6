// Stand-in for CameraX's camera config options (the resolution selector under SELECTOR_KEY).
package cameraimpl;

public class Options extends Config {
    public static final String SELECTOR_KEY = "camerax.core.camera.resolutionSelector";
}
