// Stand-in for CameraX's CameraExecutor: h = lock, i = the thread pool it wraps.
package core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class ExecutorWrapper implements Executor {
    public final Object h = new Object();
    public final ExecutorService i;

    public ExecutorWrapper(ExecutorService i) {
        this.i = i;
    }

    @Override
    public void execute(Runnable command) {
        i.execute(command);
    }
}
