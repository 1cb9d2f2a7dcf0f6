package app.internal;

import com.google.common.util.concurrent.ListenableFuture;

/** A camera the registry keeps; release() finishes when the camera is closed. */
public interface ManagedCamera {
    ListenableFuture release();
}
