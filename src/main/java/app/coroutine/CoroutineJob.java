package app.coroutine;

import app.maps.ContinuationHandler;

/** A coroutine Job: the handler is invoked with the cause (null on success) once the job completes. */
public interface CoroutineJob {
    void invokeOnCompletion(ContinuationHandler handler);
}
