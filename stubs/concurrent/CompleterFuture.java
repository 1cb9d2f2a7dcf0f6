// Stand-in for AndroidX CallbackToFutureAdapter.SafeFuture: the ListenableFuture a completer finishes.
package concurrent;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class CompleterFuture extends CompletableFuture<Object> implements com.google.common.util.concurrent.ListenableFuture<Object> {
    public final Object completer;

    public CompleterFuture(Object completer) {
        this.completer = completer;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        whenComplete((value, error) -> executor.execute(listener));
    }

    /** A consumer's cancel also fires the completer's cancellation signal. */
    @Override
    public boolean cancel(boolean mayInterrupt) {
        boolean cancelled = super.cancel(mayInterrupt);
        if (cancelled && completer instanceof futures.CallbackCompleter) {
            CompletionHandle signal = ((futures.CallbackCompleter) completer).c;
            if (signal != null) {
                signal.complete(null);
            }
        }
        return cancelled;
    }

    /** setException under its short name. */
    public boolean b(Throwable error) {
        return completeExceptionally(error);
    }
}
