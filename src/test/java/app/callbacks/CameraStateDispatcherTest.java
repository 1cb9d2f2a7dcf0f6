/*
 * Tests that CameraStateDispatcher sends a ShutdownSender event into the shared
 * ShutdownHooks.events channel, with the event name chosen by the integer it was built with, and
 * that under a cancelled job it still sends before throwing. next() reads events back in the order
 * they were sent, so each check relies on the channel still holding what earlier dispatches
 * queued.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.junit.Test;

public class CameraStateDispatcherTest {
    /**
     * Continuation that drops its result; it is passed wherever a suspend call needs one, because
     * the tests only look at what ends up in the channel.
     */
    private static final Continuation<Object> IGNORE = new Continuation<Object>() {
        @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        @Override public void resumeWith(Object result) {}
    };

    private static ShutdownSender next() {
        // Receives with IGNORE and casts the result directly, so it is only meant to be called
        // after a dispatch has already queued an event.
        return (ShutdownSender) ShutdownHooks.events.channel.receive(IGNORE);
    }

    @Test
    public void sendsTempUnavailableOrUnregisteredWithExtras() {
        Map<String, Object> extras = Map.of("cameraId", "0");
        // Scope whose context is empty, so it carries no job that could be cancelled.
        z6.y_2 scope = () -> EmptyCoroutineContext.INSTANCE;
        new CameraStateDispatcher(extras, 0).dispatch(scope, IGNORE);
        // Code 0 gives onTempUnavailable and code 5 gives onUnregistered; the assertions below
        // read them in that order.
        new CameraStateDispatcher(extras, 5).dispatch(scope, IGNORE);

        ShutdownSender first = next();
        assertEquals("onTempUnavailable", first.name);
        assertEquals(extras, first.extras);
        assertEquals("onUnregistered", next().name);
    }

    @Test
    public void cancelledScopeThrowsAfterSending() {
        Job job = JobKt.Job(null);
        job.cancel(null);
        try {
            // The scope's context is the cancelled job itself; the catch block shows that
            // onUnregistered was still sent for code 1 before the CancellationException escaped.
            new CameraStateDispatcher(Map.of(), 1).dispatch(() -> job, IGNORE);
            fail();
        } catch (CancellationException expected) {
            assertEquals("onUnregistered", next().name);
        }
    }
}
