package app.stabilization;

/** The video stabilization a session asks for. */
public enum StabilizationMode implements stabilization.StabilizationMode {
    UNSPECIFIED,
    OFF,
    ON,
    PREVIEW
}
