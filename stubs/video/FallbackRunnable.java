// Stand-in for CameraX's no-op failure callbacks (kind 6: executeSafely's default, nothing to undo).
package video;

public class FallbackRunnable implements Runnable {
    public final int kind;

    public FallbackRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
