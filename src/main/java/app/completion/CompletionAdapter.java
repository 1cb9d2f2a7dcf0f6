package app.completion;

import java.util.concurrent.CancellationException;

import app.futures.CompletableHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Deferred;

/**
 * A job's completion handler that hands the finished job's outcome on. Kind 3: target is the
 * finished deferred, source the CompletableDeferred that takes its value, failure or cancellation.
 * Kind 4: target is the completer of a ListenableFuture, source the finished deferred.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CompletionAdapter implements Function1<Throwable, Unit> {
    public final Object target;
    public final int kind;
    public final Object source;

    public CompletionAdapter(Object target, int kind, Object source) {
        this.target = target;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (kind == 3) {
            CompletableDeferred destination = (CompletableDeferred) source;
            if (cause == null) {
                destination.complete(((Deferred) target).getCompleted());
            } else if (cause instanceof CancellationException) {
                destination.cancel((CancellationException) cause);
            } else {
                destination.completeExceptionally(cause);
            }
        } else {
            CompletableHolder completer = (CompletableHolder) target;
            if (cause == null) {
                completer.set(((Deferred) source).getCompleted());
            } else if (cause instanceof CancellationException) {
                completer.cancel();
            } else {
                completer.setException(cause);
            }
        }
        return Unit.INSTANCE;
    }
}
