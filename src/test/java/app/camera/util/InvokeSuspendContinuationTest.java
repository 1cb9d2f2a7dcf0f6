/*
 * Checks that resuming an InvokeSuspendContinuation calls its invoker lambda with the continuation
 * itself as the first argument. During that call the resumed value is in the value field and
 * resumeState is negative. Whatever the invoker returns is passed on to the wrapped completion.
 */
package app.camera.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.continuations.Completion;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;

public class InvokeSuspendContinuationTest {
    private Object finished;

    @Test
    public void resumeReentersInvokerWithValueAndResumedFlag() {
        Object[] seen = new Object[3];
        Completion done = new Completion() {
            @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object result) { finished = result; }
        };
        InvokeSuspendContinuation k = new InvokeSuspendContinuation((c, arg) -> {
            InvokeSuspendContinuation self = (InvokeSuspendContinuation) c;
            seen[0] = self;
            seen[1] = self.value;
            seen[2] = self.resumeState < 0;
            return "answer";
        }, done);

        // resumeWith runs the invoker on the calling thread before it returns, so the assertions
        // below can read seen and finished straight away.
        k.resumeWith(42);

        assertSame(k, seen[0]);
        assertEquals(42, seen[1]);
        assertTrue((Boolean) seen[2]);
        assertEquals("answer", finished);
    }
}
