// Stand-in for CameraX's GlUtil state checks.
package gl;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GlUtils {
    private GlUtils() {}

    /** checkInitializedOrThrow: the renderer must be initialised (or not) as expected. */
    public static void d(AtomicBoolean initialized, boolean shouldBeInitialized) {
        if (initialized.get() != shouldBeInitialized) {
            throw new IllegalStateException(shouldBeInitialized ? "OpenGlRenderer is not initialized"
                    : "OpenGlRenderer is already initialized");
        }
    }

    /** checkGlThreadOrThrow: the call must come from the GL thread. */
    public static void c(Thread glThread) {
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("Method call must be called on the GL thread.");
        }
    }
}
