// Stand-in for CameraX's DefaultSurfaceProcessor: a = its GL renderer; b = executeSafely on the GL executor.
package processing;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class SurfaceProcessor {
    public final SurfaceProcessorImpl a;
    public final Executor glExecutor;
    public boolean released;
    public final List<SnapshotRequest> pendingSnapshots = new ArrayList<>();

    public SurfaceProcessor(SurfaceProcessorImpl a, Executor glExecutor) {
        this.a = a;
        this.glExecutor = glExecutor;
    }

    /** Runs task on the GL executor, or onFailure when the processor is released or the executor refuses. */
    public void b(Runnable task, Runnable onFailure) {
        try {
            glExecutor.execute(() -> {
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
}
