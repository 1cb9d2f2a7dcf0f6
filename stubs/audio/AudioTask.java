// Stand-in for CameraX's audio stream tasks; kind 3 releases the stream on its executor.
package audio;

public class AudioTask implements Runnable {
    public final StateTracker tracker;
    public final int kind;

    public AudioTask(StateTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public void run() {
        tracker.closed = true;
    }
}
