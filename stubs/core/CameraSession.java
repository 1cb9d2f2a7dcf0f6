// Stand-in for camera-pipe's CameraX shutdown state: d = camera executor, f = scheduler thread, g = the pipe's presence guard.
package core;

import android.os.HandlerThread;

import java.util.concurrent.Executor;

public class CameraSession {
    public final Executor d;
    public final HandlerThread f;
    public final app.bridge2.StateGuard g;

    public CameraSession(Executor d, HandlerThread f, app.bridge2.StateGuard g) {
        this.d = d;
        this.f = f;
        this.g = g;
    }
}
