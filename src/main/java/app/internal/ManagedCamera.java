package app.internal;

import app.listenable.ListenableFuture;

/** A camera the registry keeps; release() finishes when the camera is closed. */
public interface ManagedCamera {
    ListenableFuture release();
}
