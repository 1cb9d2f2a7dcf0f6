package app.futures;

/** An already finished future: with a value, or failed with an error. EMPTY holds null. */
public class FailedFuture extends concurrent.CompleterFuture {
    public static final FailedFuture EMPTY = new FailedFuture(null, null);

    public FailedFuture(Object value, Throwable error) {
        super(null);
        if (error != null) {
            completeExceptionally(error);
        } else {
            complete(value);
        }
    }
}
