/*
 * Stores the result passed to invokeSuspend in value, flags resumeState, then calls the
 * SuspendInvoker again with this object as its continuation and null as the second argument.
 */
package app.camera.util;

import app.callbacks.SuspendInvoker;
import app.continuations.Completion;
import app.coroutines.ContinuationBase;

public final class InvokeSuspendContinuation extends ContinuationBase {
    public Object value;
    public int resumeState;
    public final SuspendInvoker invoker;

    public InvokeSuspendContinuation(SuspendInvoker invoker, Completion completion) {
        super(completion);
        this.invoker = invoker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // the sign bit marks a resumed call
        this.resumeState |= 0x80000000;
        return invoker.invoke(this, null);
    }
}
