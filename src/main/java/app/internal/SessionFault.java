package app.internal;

/** Why a capture session failed. */
public enum SessionFault {
    SURFACE_NEEDS_RESET,
    UNKNOWN
}
