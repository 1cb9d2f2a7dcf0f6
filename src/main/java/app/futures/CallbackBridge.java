package app.futures;

/** The ListenableFuture a CompletableHolder finishes (CallbackToFutureAdapter's SafeFuture). */
public class CallbackBridge extends concurrent.CompleterFuture {
    public CallbackBridge(CompletableHolder completer) {
        super(completer);
    }
}
