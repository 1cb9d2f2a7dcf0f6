// Stand-in for kotlinx.coroutines.flow.Flow under another name: t is collect.
package j4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public interface e0_2 extends Flow<Object> {
    @SuppressWarnings("unchecked")
    default Object t(FlowCollector<Object> collector, Object completion) {
        return collect(collector, (Continuation<? super Unit>) completion);
    }
}
