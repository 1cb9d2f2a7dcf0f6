package app.common;

/** CameraX-style logging plus the main-thread check. */
public final class TraceLog extends logging.TraceLog {
    private TraceLog() {}

    public static void checkMainThread() {
        checkThread();
    }
}
