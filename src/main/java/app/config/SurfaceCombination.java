package app.config;

import java.util.ArrayList;

/** Streams that a camera can run together in one session. */
public class SurfaceCombination {
    public final ArrayList<SurfaceConfig> surfaceConfigs = new ArrayList<>();

    public boolean add(SurfaceConfig surfaceConfig) {
        return surfaceConfigs.add(surfaceConfig);
    }
}
