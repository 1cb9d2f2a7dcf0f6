// Stand-in for a camera-pipe session: future completes when the session is ready.
package session;

public class CameraSession {
    public final Object future;

    public CameraSession(Object future) {
        this.future = future;
    }
}
