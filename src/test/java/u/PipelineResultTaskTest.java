/*
 * Tests that the task reads a number before it answers. execute suspends until the source's
 * channel receives a value, and only then does the callback's a method get a CaptureResultHandle
 * holding the owner's lazily supplied pipeline, the index given to the constructor and the number
 * that was sent.
 */
package u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.camerax.support.UseCaseCamera;
import app.camerax.support.PlainCapturePipeline;
import app.camerax.support.CaptureResultHandle;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;

public class PipelineResultTaskTest {
    private Object value;

    /**
     * Completion for both execute and send; it ignores every result, so only the callback shows
     * the task's progress.
     */
    private final Continuation<Object> done = new Continuation<Object>() {
        @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        @Override public void resumeWith(Object result) {}
    };

    @Test
    public void readsNumberThenHandsPipelineResultToCallback() {
        PlainCapturePipeline pipeline = new PlainCapturePipeline();
        UseCaseCamera owner = new UseCaseCamera(null, null, kotlin.LazyKt.lazy(() -> pipeline));
        NumberSource source = new NumberSource();
        t1.i_2 callback = new t1.i_2() {
            @Override public boolean a(Object v) { value = v; return true; }
            @Override public boolean c(Throwable t) { return false; }
        };

        new PipelineResultTask(callback, owner, 4, source).execute(done);
        // Still null here, because the task is waiting on the channel and has not called the
        // callback yet.
        assertNull(value);
        source.numbers.channel.send(7, done);

        CaptureResultHandle result = (CaptureResultHandle) value;
        assertSame(pipeline, result.pipeline);
        assertEquals(4, result.index);
        assertEquals(7, result.number);
    }
}
