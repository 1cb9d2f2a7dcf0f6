package app.video;

import app.concurrent.CallbackCompleter;
import app.internal.ListenerRegistryImpl;
import app.internal.MutableOptions;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Waits for the stream update of the registry's host that carries the completer's hash under the
 * stream-update key: that update finishes the completer and unregisters the listener, unless the
 * wait was disconnected first. Other updates leave it waiting.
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
        if (!(update instanceof MutableOptions) || !Integer.valueOf(completer.hashCode())
                .equals(((MutableOptions) update).entries.get("androidx.camera.video.VideoCapture.streamUpdate"))) {
            return;
        }
        if (isDisconnected.getAndSet(true)) {
            return;
        }
        completer.set(null);
        registry.host.removeObserver(this);
    }
}
