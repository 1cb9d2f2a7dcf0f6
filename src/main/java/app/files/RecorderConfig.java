package app.files;

import core.OutputRange;
import gl.GlUtils;

/** The GL renderer of the recorder's surface processor (OpenGlRenderer): a = initialised, c = the GL thread. */
public class RecorderConfig extends processing.SurfaceProcessorImpl {
    /** The dynamic range it was initialised for. */
    public OutputRange range;

    /** Initialises once, on the calling thread, which becomes the GL thread. */
    public void init(OutputRange range) {
        GlUtils.d(a, false);
        this.range = range;
        c = Thread.currentThread();
        a.set(true);
    }

    /** The texture ids for preview and for other input. */
    public int n;
    public int o;
    /** The output surfaces drawn to. */
    public final java.util.Set<android.view.Surface> outputSurfaces = new java.util.HashSet<>();

    /** registerOutputSurface. */
    public void g(android.view.Surface surface) {
        GlUtils.d(a, true);
        GlUtils.c(c);
        outputSurfaces.add(surface);
    }
}
