/*
 * Undoes a stream-update wait when run: it flags the wait as disconnected, then detaches the
 * listener from the registry's host.
 */
package app.files;

import app.internal.ListenerRegistryImpl;
import app.video.RecorderListener;

import java.util.concurrent.atomic.AtomicBoolean;

/** The cancellation hook of a stream-update wait: marks it disconnected and unregisters the listener. */
public final class RecorderRunnable implements Runnable {
    public final AtomicBoolean isDisconnected;
    public final ListenerRegistryImpl registry;
    public final RecorderListener listener;
    public final int kind;

    public RecorderRunnable(AtomicBoolean isDisconnected, ListenerRegistryImpl registry, RecorderListener listener, int kind) {
        this.isDisconnected = isDisconnected;
        this.registry = registry;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The flag is set before the observer is removed, so a callback racing with the removal
        // can already see the disconnection.
        isDisconnected.set(true);
        registry.host.removeObserver(listener);
    }
}
