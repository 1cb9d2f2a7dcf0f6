package app.config;

/** The kind of image a stream carries. */
public enum SurfaceFormat {
    PRIV,
    YUV,
    JPEG,
    JPEG_R,
    RAW
}
