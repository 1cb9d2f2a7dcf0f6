package app.config;

/** Stream use cases a surface can declare (camera2's SCALER_AVAILABLE_STREAM_USE_CASES). */
public final class SurfaceDefaults {
    private SurfaceDefaults() {}

    /** No particular use. */
    public static final long STANDARD = 0L;
}
