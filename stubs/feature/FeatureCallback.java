// Stand-in for a CameraX filter callback: accepts a configuration entry and can be reset.
package feature;

import camerainfo.ConfigEntry;

public interface FeatureCallback {
    boolean accepts(ConfigEntry entry);

    void reset();
}
