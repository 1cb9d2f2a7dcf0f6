// Stand-in for Kotlin's Function1 under another name: dispatch is invoke, and the real Function1 hands on to it.
package functions;

import kotlin.jvm.functions.Function1;

public interface Callback extends Function1 {
    Object dispatch(Object p);

    @Override
    default Object invoke(Object p) {
        return dispatch(p);
    }
}
