// Stand-in for a CameraX completion callback that observers are notified with.
package core;

public class CompletionCallback implements camera.ObserverHandle {
    /** What a() runs when the work completes. */
    public Runnable onComplete;

    public void a() {
        if (onComplete != null) {
            onComplete.run();
        }
    }
}
