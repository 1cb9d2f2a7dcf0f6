// Stand-in for kotlinx.coroutines.CompletableDeferred under another name, built on the real JobSupport.
package z6;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.selects.SelectClause1;

@SuppressWarnings({"rawtypes", "unchecked", "deprecation"})
public class q_2 extends JobSupport implements CompletableDeferred<Object>, e0_2, f0_2 {
    // No parent job is linked, unlike kotlinx.coroutines' CompletableDeferred(parent), which
    // attaches to the given parent so that its cancellation reaches this value.
    public q_2() {
        super(true);
    }

    @Override
    public boolean getOnCancelComplete$kotlinx_coroutines_core() {
        return true;
    }

    @Override
    public Object getCompleted() {
        return getCompletedInternal$kotlinx_coroutines_core();
    }

    @Override
    public Object await(Continuation<? super Object> completion) {
        return awaitInternal((Continuation) completion);
    }

    @Override
    public Object d(Object completion) {
        return await((Continuation) completion);
    }

    @Override
    public SelectClause1<Object> getOnAwait() {
        return (SelectClause1) getOnAwaitInternal();
    }

    @Override
    public boolean complete(Object value) {
        return makeCompleting$kotlinx_coroutines_core(value);
    }

    @Override
    public boolean completeExceptionally(Throwable cause) {
        return makeCompleting$kotlinx_coroutines_core(new CompletedExceptionally(cause, false));
    }
}
