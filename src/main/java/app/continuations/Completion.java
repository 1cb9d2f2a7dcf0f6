package app.continuations;

import kotlin.coroutines.Continuation;

/** The continuation a suspend call finishes into. */
public interface Completion extends Continuation<Object> {
}
