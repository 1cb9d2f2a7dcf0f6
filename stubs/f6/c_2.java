// Stand-in for Kotlin's Continuation under another name; of(...) lends the name to any real continuation.
package f6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface c_2 extends Continuation<Object> {

    /** The continuation itself when it already has this name, else a view that hands every call on to it. */
    @SuppressWarnings("unchecked")
    static c_2 of(Continuation<?> k) {
        if (k == null || k instanceof c_2) return (c_2) k;
        Continuation<Object> real = (Continuation<Object>) k;
        return new c_2() {
            @Override public CoroutineContext getContext() { return real.getContext(); }
            @Override public void resumeWith(Object result) { real.resumeWith(result); }
        };
    }
}
