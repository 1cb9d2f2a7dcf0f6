// Stand-in for a camera-pipe flow collector under another name; kind 0 keeps each value in its y0_2's r.
package d0;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class x0_2 implements FlowCollector<Object> {
    private final int kind;
    private final Object target;

    public x0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> completion) {
        if (kind == 0) {
            ((y0_2) target).r = value;
        }
        return Unit.INSTANCE;
    }
}
