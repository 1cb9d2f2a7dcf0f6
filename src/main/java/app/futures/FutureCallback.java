package app.futures;

import app.listenable.ListenableFuture;

/** An asynchronous transform: turns an input into a future of the next step. */
public interface FutureCallback {
    ListenableFuture apply(Object input);
}
