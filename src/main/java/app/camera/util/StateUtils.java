package app.camera.util;

/** String helpers and the encoder's state names. */
public final class StateUtils {
    private StateUtils() {}

    private static final String[] ENCODER_STATES = {"CONFIGURED", "STARTED", "PAUSED", "STOPPING", "PENDING_START",
            "PENDING_START_PAUSED", "PENDING_RELEASE", "ERROR", "RELEASED"};

    public static String concat(String first, Object second) {
        return first + second;
    }

    public static String concat(String first, Object second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /** The name of an encoder state stored as ordinal + 1 (0 stands for null). */
    public static String x(int state) {
        return state >= 1 && state <= ENCODER_STATES.length ? ENCODER_STATES[state - 1] : "null";
    }

    /** Tink's FIPS switch: only FIPS-approved primitives may run when set. */
    public static boolean onlyFips;

    /** Tink's AlgorithmFipsCompatibility: 1 (not FIPS) is usable only outside FIPS mode, 2 (FIPS) always. */
    public static boolean isFipsCompatible(int compatibility) {
        return compatibility != 1 || !onlyFips;
    }
}
