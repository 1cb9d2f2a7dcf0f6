package app.flash;

/** Holds the screen-flash listener waiting to be told that the flash was applied. */
public class ScreenFlashHolder {
    public final Object lock = new Object();
    public Runnable pendingListener;

    /** Tells the pending listener, if any, and forgets it. */
    public void completePending() {
        synchronized (lock) {
            Runnable listener = pendingListener;
            pendingListener = null;
            if (listener != null) {
                listener.run();
            }
        }
    }
}
