/*
 * Checks when TorchAwareCaptureProcessor starts its torch coroutine while submitting capture
 * requests. capture() builds a fake TorchControl and a session state whose flash mode holds the
 * given value. It runs submit on an unconfined scope and returns the torch so the test can count
 * its changes. Torch work happens only when the deciding request meets session value 1.
 */
package app.camera.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.camerax.support.UseCaseCameraState;
import app.camerax.support.TorchControl;
import app.camerax.support.UseCaseThreads;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import p0.q0;

@RunWith(RobolectricTestRunner.class)
public class TorchAwareCaptureProcessorTest {
    private final Continuation<Object> done = new Continuation<Object>() {
        @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        @Override public void resumeWith(Object r) {}
    };

    private TorchControl capture(int sessionValue, boolean torchOn, q0... requests) {
        TorchControl torch = new TorchControl();
        torch.on = torchOn;
        UseCaseCameraState session = new UseCaseCameraState();
        session.flashMode.set(sessionValue);
        TorchAwareCaptureProcessor p = new TorchAwareCaptureProcessor(torch, () -> torch,
                new UseCaseThreads(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined())), session);
        Object results = p.submit(List.of(requests), 0, null, 0, 0, 0, done);
        // submit yields one result per request passed in.
        assertEquals(requests.length, ((List<?>) results).size());
        return torch;
    }

    @Test
    public void torchCoroutineRunsWhenFirstTemplate2FindsSessionValue1() {
        // Here the first request resolves to template 2 under session value 1, so the torch is
        // switched twice and left on.
        TorchControl torch = capture(1, false, new q0(3), new q0(-1));
        assertEquals(2, torch.changes);
        assertTrue(torch.on);
    }

    @Test
    public void noTorchCoroutineOtherwise() {
        // Session value 0 never starts the torch work.
        assertEquals(0, capture(0, false, new q0(5)).changes);
        // the first request resolving to 2 decides: session value 1 but template 7 is kept
        assertEquals(0, capture(1, false, new q0(7)).changes);
    }
}
