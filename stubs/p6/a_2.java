// Stand-in for Kotlin's Function0 under another name: a is invoke, and the real Function0 hands on to it.
package p6;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
