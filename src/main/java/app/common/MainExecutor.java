package app.common;

import java.util.concurrent.Executor;

/** CameraX's main-thread executor: runs each task on the main looper. */
public interface MainExecutor extends Executor {
}
