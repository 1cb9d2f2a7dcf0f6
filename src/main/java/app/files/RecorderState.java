package app.files;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** The recorder's surface processor (CameraX's DefaultSurfaceProcessor): a = its renderer, c = the GL executor. */
public class RecorderState implements android.graphics.SurfaceTexture.OnFrameAvailableListener {
    public final RecorderConfig a;
    public final Executor c;
    public boolean released;

    public RecorderState(RecorderConfig a, Executor c) {
        this.a = a;
        this.c = c;
    }

    /** executeSafely: runs task on the GL executor, or onFailure when released or the executor refuses. */
    public void b(Runnable task, Runnable onFailure) {
        try {
            c.execute(() -> {
                if (released) {
                    onFailure.run();
                } else {
                    task.run();
                }
            });
        } catch (RejectedExecutionException e) {
            onFailure.run();
        }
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
