package app.coroutines;

import kotlin.coroutines.Continuation;

/** A deferred value on the real kotlinx JobSupport, under the names the camera code uses. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class CoroutineJob extends z6.q_2 implements Awaitable, AwaitableJob, JobProvider {

    @Override
    public Object await(Object completion) {
        return await((Continuation) completion);
    }

    @Override
    public Object awaitResult(Object completion) {
        return await((Continuation) completion);
    }
}
