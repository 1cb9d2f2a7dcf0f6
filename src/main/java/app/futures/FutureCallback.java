package app.futures;

import com.google.common.util.concurrent.ListenableFuture;

/** An asynchronous transform: turns an input into a future of the next step. */
public interface FutureCallback {
    ListenableFuture apply(Object input);
}
