// Stand-in for kotlinx.coroutines' top-level builders and helpers under another name; each hands on to the real one.
package z6;

import java.util.Collection;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AwaitKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class b0_2 {
    private b0_2() {}

    private static CoroutineContext context(CoroutineContext context, int defaults) {
        return (defaults & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
    }

    /** async(context, block); bit 1 of defaults leaves the context out. */
    public static Deferred c(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return BuildersKt.async(scope, context(context, defaults), CoroutineStart.DEFAULT, block);
    }

    /** launch(context, block); bit 1 of defaults leaves the context out. */
    public static Job r(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return BuildersKt.launch(scope, context(context, defaults), CoroutineStart.DEFAULT, block);
    }

    /** delay(millis). */
    public static Object h(long millis, Object completion) {
        return DelayKt.delay(millis, (Continuation) completion);
    }

    /** awaitAll() on a collection of deferred values. */
    public static Object q(Collection deferreds, Object completion) {
        return AwaitKt.awaitAll(deferreds, (Continuation) completion);
    }
}
