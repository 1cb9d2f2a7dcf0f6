// Stand-in for AndroidX CallbackToFutureAdapter.Completer: finishes the future it was made with.
package futures;

import java.util.concurrent.CancellationException;

public class CallbackCompleter {
    /** The tag describing the future. */
    public Object a;
    /** The future this completer finishes. */
    public concurrent.CompleterFuture b;
    /** Completed when the future is cancelled by its consumer. */
    public concurrent.CompletionHandle c;

    public boolean set(Object value) {
        return b != null && b.complete(value);
    }

    public boolean setException(Throwable error) {
        return b != null && b.completeExceptionally(error);
    }

    public boolean cancel() {
        return b != null && b.completeExceptionally(new CancellationException());
    }
}
