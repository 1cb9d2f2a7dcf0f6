package u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.camerax.support.l2_2;
import app.camerax.support.o0_2;
import app.camerax.support.y_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;

public class PipelineResultTaskTest {
    private Object value;

    private final Continuation<Object> done = new Continuation<Object>() {
        @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        @Override public void resumeWith(Object result) {}
    };

    @Test
    public void readsNumberThenHandsPipelineResultToCallback() {
        o0_2 pipeline = new o0_2();
        l2_2 owner = new l2_2(null, null, new b6.i_2(() -> pipeline));
        NumberSource source = new NumberSource();
        t1.i_2 callback = new t1.i_2() {
            @Override public boolean a(Object v) { value = v; return true; }
            @Override public boolean c(Throwable t) { return false; }
        };

        new PipelineResultTask(callback, owner, 4, source).execute(done);
        assertNull(value);
        source.numbers.channel.send(7, done);

        y_2 result = (y_2) value;
        assertSame(pipeline, result.a);
        assertEquals(4, result.b);
        assertEquals(7, result.c);
    }
}
