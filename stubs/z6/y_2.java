// Stand-in for kotlinx.coroutines.CoroutineScope under another name: f is coroutineContext.
package z6;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.SendChannel;

public interface y_2 extends CoroutineScope {
    default CoroutineContext f() {
        return getCoroutineContext();
    }

    /** A real scope (not a producer's) seen under this name; anything else unchanged. */
    static Object of(Object o) {
        if (o instanceof CoroutineScope && !(o instanceof y_2) && !(o instanceof SendChannel)) {
            CoroutineScope s = (CoroutineScope) o;
            return (y_2) s::getCoroutineContext;
        }
        return o;
    }
}
