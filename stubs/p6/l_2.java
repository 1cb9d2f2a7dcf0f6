// Stand-in for Kotlin's Function1 under another name: f is invoke, and the real Function1 hands on to it.
package p6;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
    Object f(Object p);

    @Override
    default Object invoke(Object p) {
        return f(p);
    }
}
