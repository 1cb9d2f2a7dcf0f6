/*
 * Runs IndexedItemLambda as a suspend lambda over CoroutineJob values, once through each of its
 * two constructors, resuming a shared continuation that stores its result. The list form first
 * awaits a job that completes with a list, then awaits the job at the index and resumes with that
 * job's value. The holder form awaits the job at the index held by an ItemHolder.
 */
package app.camerax.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.coroutines.CoroutineJob;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.Test;

public class IndexedItemLambdaTest {
    private Object result = "none";
    private final z6.y_2 scope = () -> EmptyCoroutineContext.INSTANCE;
    private final Continuation<Object> done = new Continuation<Object>() {
        @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        @Override public void resumeWith(Object r) { result = r; }
    };

    @Test
    public void variant0AwaitsListThenItemAtIndex() {
        CoroutineJob list = new CoroutineJob();
        CoroutineJob item = new CoroutineJob();
        item.complete("x");
        IndexedItemLambda lambda = new IndexedItemLambda(list, 0, null);

        // While the list job is still pending, invoke returns COROUTINE_SUSPENDED. result is only
        // set once the list completes and the already-finished item is read.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), lambda.invoke(scope, done));
        list.complete(List.of(item));
        assertEquals("x", result);
        // past the end of the list the run gives null without awaiting anything
        assertNull(new IndexedItemLambda(list, 1, null).invoke(scope, done));
    }

    @Test
    public void variant1AwaitsHoldersItem() {
        CoroutineJob item = new CoroutineJob();
        new IndexedItemLambda(new ItemHolder(List.of(new CoroutineJob(), item)), done, 1).invoke(scope, done);
        // result still holds its initial value until the job at index 1 completes.
        assertEquals("none", result);
        item.complete("y");
        assertEquals("y", result);
    }
}
