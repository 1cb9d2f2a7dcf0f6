package app.coroutines;

import app.continuations.Completion;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** A hand-written suspend function's continuation: the real ContinuationImpl, resumed into completion. */
public abstract class ContinuationBase extends ContinuationImpl {
    protected ContinuationBase(Completion completion) {
        super(completion);
    }
}
