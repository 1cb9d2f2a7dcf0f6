package app.video;

import app.concurrent.CallbackCompleter;
import app.internal.ListenerRegistryImpl;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Waits for the next stream update of the registry's host: the first update finishes the completer
 * and unregisters the listener, unless the wait was disconnected first.
 */
public class RecorderListener {
    public final AtomicBoolean isDisconnected;
    public final CallbackCompleter completer;
    public final ListenerRegistryImpl registry;

    public RecorderListener(AtomicBoolean isDisconnected, CallbackCompleter completer, ListenerRegistryImpl registry) {
        this.isDisconnected = isDisconnected;
        this.completer = completer;
        this.registry = registry;
    }

    public void onNewData(Object update) {
        if (isDisconnected.getAndSet(true)) {
            return;
        }
        completer.set(null);
        registry.host.removeObserver(this);
    }
}
