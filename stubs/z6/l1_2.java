// Stand-in for kotlinx.coroutines.Job under another name: p is join, b is cancel.
package z6;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

public interface l1_2 extends Job {
    /** The completion is an Object so that Kotlin callers pass their continuation by hand. */
    @SuppressWarnings("unchecked")
    default Object p(Object completion) {
        return join((Continuation<? super Unit>) completion);
    }

    default void b(CancellationException cause) {
        cancel(cause);
    }
}
