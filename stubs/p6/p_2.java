// Stand-in for Kotlin's Function2 under another name: e is invoke, and the real Function2 hands on to it.
package p6;

import kotlin.jvm.functions.Function2;

public interface p_2 extends Function2<Object, Object, Object> {
    Object e(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return e(p1, p2);
    }
}
