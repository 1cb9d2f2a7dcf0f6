// Stand-in for CameraX's DirectExecutor: runs each task at once on the calling thread; j holds the singleton.
package t0;

import java.util.concurrent.Executor;

public class f_2 implements Executor {
    public static f_2 j;

    public f_2(int unused) {}

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
