package app.files;

import java.util.concurrent.Executor;

/** The recorder's surface processor (CameraX's DefaultSurfaceProcessor): a = its renderer, c = the GL executor. */
public class RecorderState extends processing.SurfaceProcessor implements android.graphics.SurfaceTexture.OnFrameAvailableListener {
    /** The same renderer and executor as the processor's, under the recorder's names. */
    public final RecorderConfig a;
    public final Executor c;

    public RecorderState(RecorderConfig a, Executor c) {
        super(a, c);
        this.a = a;
        this.c = c;
    }

    /** The GL handler frame callbacks run on. */
    public android.os.Handler d;
    /** How many input surfaces are in use. */
    public int e;
    /** Each output and the surface registered for it. */
    public final java.util.Map<Object, android.view.Surface> h = new java.util.HashMap<>();
    /** The preview and the other input textures. */
    public android.graphics.SurfaceTexture i;
    public android.graphics.SurfaceTexture j;
    /** Frames that arrived and wait to be drawn. */
    public int pendingFrames;

    @Override
    public void onFrameAvailable(android.graphics.SurfaceTexture surfaceTexture) {
        pendingFrames++;
    }
}
