/*
 * Wraps SurfaceConfig's constructor, passing format, size and stream use case through unchanged
 * and in the same order.
 */
package app.surfaces;

import app.config.SurfaceConfig;
import app.config.SurfaceFormat;
import app.config.SurfaceSize;

/** Builds surface configs. */
public final class SurfaceConfigFactory {
    private SurfaceConfigFactory() {}

    public static SurfaceConfig create(SurfaceFormat format, SurfaceSize size, long streamUseCase) {
        return new SurfaceConfig(format, size, streamUseCase);
    }
}
