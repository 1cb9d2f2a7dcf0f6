package app.config;

/** The size class of a stream, from small to the sensor's largest. */
public enum SurfaceSize {
    VGA,
    S720P,
    PREVIEW,
    S1080P,
    S1440P,
    RECORD,
    MAXIMUM
}
