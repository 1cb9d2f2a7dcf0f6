// Stand-in for kotlinx.coroutines.internal.ScopeCoroutine under another name (continuation first, then context).
package z6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

@SuppressWarnings({"rawtypes", "unchecked"})
public class s1_2 extends ScopeCoroutine<Object> implements y_2 {
    public s1_2(Continuation<?> uCont, CoroutineContext context) {
        super(context, (Continuation) uCont);
    }
}
