package app.camerax.support;

/** A camera's torch control: on is the torch state, changes counts how often it was set. */
public final class TorchControl {
    public volatile boolean on;
    public int changes;

    public synchronized void set(boolean on) {
        this.on = on;
        changes++;
    }
}
