/*
 * Drives CameraShutdownCoroutine, whose integer argument selects which of its bodies runs against
 * the target object; there is one test per body or group of bodies. start() invokes it with the
 * done continuation. A body that ends at once returns its result; one that suspends returns the
 * suspension marker and later resumes done, which stores the value in result. suspendsThenEnds
 * asserts the suspension, runs a resume step and checks the final result. Clock dispatches in
 * place and holds every delay until pass(), so time moves only when a test says so.
 */
package app.camera.shutdown;

import static org.junit.Assert.*;

import app.camerax.support.UseCaseSurfaceManager;
import app.camerax.support.UseCaseCamera;
import app.camerax.support.UseCaseRequestControl;
import d0.*;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraShutdownCoroutineTest {
    /**
     * Value a suspend call returns when it has not finished yet.
     */
    private static final Object SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    /**
     * Stays "running" until done is resumed or start() sees an immediate result.
     */
    private Object result = "running";

    /** Dispatches in place; each delay waits until pass() ends it. */
    static final class Clock extends CoroutineDispatcher implements Delay {
        final List<CancellableContinuation<? super Unit>> delays = new ArrayList<>();
        @Override public void dispatch(CoroutineContext c, Runnable r) { r.run(); }
        /**
         * No timer is scheduled; the continuation is held until pass() resumes it.
         */
        @Override public void scheduleResumeAfterDelay(long t, CancellableContinuation<? super Unit> k) { delays.add(k); }
        @Override public Object delay(long t, Continuation<? super Unit> k) { return Delay.DefaultImpls.delay(this, t, k); }
        @Override public DisposableHandle invokeOnTimeout(long t, Runnable r, CoroutineContext c) { return Delay.DefaultImpls.invokeOnTimeout(this, t, r, c); }
        /**
         * Resumes every held delay with Unit in the order they were added, then empties the list.
         */
        void pass() { new ArrayList<>(delays).forEach(k -> k.resumeWith(Unit.INSTANCE)); delays.clear(); }
    }

    private final Clock clock = new Clock();
    private final Continuation<Object> done = new Continuation<Object>() {
        // The context is the Clock, so the coroutine dispatches through it and its delays land in
        // the delays list.
        @Override public CoroutineContext getContext() { return clock; }
        @Override public void resumeWith(Object r) { result = r; }
    };

    private Object start(Object target, int k) {
        result = "running";
        // The scope argument reuses done's context, so the body runs on the Clock.
        Object r = new CameraShutdownCoroutine(target, null, k).invoke((z6.y_2) done::getContext, done);
        // An immediate result is stored here, because done is not resumed in that case.
        if (r != SUSPENDED) result = r;
        return r;
    }

    private void suspendsThenEnds(Object target, int k, Runnable resume, Object expected) {
        assertSame(SUSPENDED, start(target, k));
        assertEquals("running", result);
        resume.run();
        // Passing null skips this check for bodies whose result the caller inspects itself.
        if (expected != null) assertEquals(expected, result);
    }

    @Test
    public void bodies0And2CollectTheFlow() {
        Continuation<?>[] k = new Continuation<?>[1];
        // The flow emits "open" and then suspends, keeping its continuation in k, so the test
        // decides when collection ends.
        j4.e0_2 flow = (collector, c) -> { collector.emit("open", c); k[0] = c; return SUSPENDED; };
        suspendsThenEnds(flow, 0, () -> k[0].resumeWith(Unit.INSTANCE), Unit.INSTANCE);
        y0_2 listener = new y0_2(flow);
        // Body 2 collects the same flow through the listener, and the assertion below shows the
        // emitted value reached listener.r.
        suspendsThenEnds(listener, 2, () -> k[0].resumeWith(Unit.INSTANCE), Unit.INSTANCE);
        assertEquals("open", listener.r);
    }

    private CameraRequestMessage request(i_2 camera) {
        return (CameraRequestMessage) camera.u_3.receive(done);
    }

    @Test
    public void body1SendsCloseRequestThenRunsStep() {
        i_2 camera = new i_2();
        boolean[] ran = {false};
        // Body 1 must send a request with code 1 and wait for its reply before running the step,
        // so ran is still false while the reply is pending.
        suspendsThenEnds(new d0.b_2(camera, () -> ran[0] = true), 1, () -> {
            CameraRequestMessage r = request(camera);
            assertEquals(1, r.code);
            assertFalse(ran[0]);
            r.reply.complete(null);
        }, Unit.INSTANCE);
        assertTrue(ran[0]);
    }

    @Test
    public void body4TurnsStateReplyIntoOpenResult() {
        i_2 camera = new i_2();
        // The first reply ends in a result holding the camera with c equal to 2. The second run
        // gets an error reply whose text lands in b, and the camera's channel is left closed for
        // sending.
        suspendsThenEnds(camera, 4, () -> request(camera).reply.complete(new d0.b2_2()), null);
        assertSame(camera, ((a3_2) result).a);
        assertEquals(2, ((a3_2) result).c);
        start(camera, 4);
        request(camera).reply.complete(new z1_2("error 3"));
        assertEquals("error 3", ((a3_2) result).b);
        assertTrue(camera.u_3.isClosedForSend());
    }

    @Test
    public void bodies3_8_12_13JoinOrAwait() {
        a5.c_2 tracker = new a5.c_2();
        z6.q_2 o = new z6.q_2();
        tracker.o = o;
        // Body 3 waits for o to complete and then for exactly one delay, which pass() ends.
        suspendsThenEnds(tracker, 3, () -> {
            o.complete(null);
            assertEquals(1, clock.delays.size());
            clock.pass();
        }, Unit.INSTANCE);
        z6.q_2 job = new z6.q_2();
        // Body 8 returns Unit whatever the job completes with, while body 12 returns the completed
        // value.
        suspendsThenEnds(job, 8, () -> job.complete("j"), Unit.INSTANCE);
        z6.q_2 deferred = new z6.q_2();
        suspendsThenEnds(deferred, 12, () -> deferred.complete("v"), "v");
        z6.q_2 work = new z6.q_2();
        // Body 13 waits for the work handed to UseCaseRequestControl.
        suspendsThenEnds(new UseCaseRequestControl(work), 13, () -> work.complete(null), Unit.INSTANCE);
    }

    @Test
    public void body5WaitsForRelease() {
        a1.m_2 signal = new a1.m_2();
        // Body 5 finishes once signal.a() runs.
        suspendsThenEnds(signal, 5, signal::a, Unit.INSTANCE);
    }

    @Test
    public void bodies6And7WaitForTheirBlock() {
        z6.q_2 job = new z6.q_2();
        suspendsThenEnds(new a4.j_2(job), 6, () -> job.complete(null), Unit.INSTANCE);
        Continuation<?>[] k = new Continuation<?>[1];
        // Body 7 runs the Block, which parks its continuation in k; the value resumed there
        // becomes the body's result.
        suspendsThenEnds(new Block(k), 7, () -> ((Continuation<Object>) k[0]).resumeWith("b"), "b");
    }

    /**
     * Suspend block whose h returns itself, i passes its argument through, and f stores the
     * continuation in k and returns the suspension marker.
     */
    static final class Block extends h6.h_2 implements p6.l_2 {
        final Continuation<?>[] k;
        Block(Continuation<?>[] k) { super(1, null); this.k = k; }
        @Override public f6.c_2 h(f6.c_2 c, Object v) { return this; }
        @Override public Object i(Object r) { return r; }
        @Override public Object f(Object c) { k[0] = (Continuation<?>) c; return SUSPENDED; }
    }

    @Test
    public void body9ClosesOnceAfterDelayWhenNothingPending() {
        f0.p_2 closer = new f0.p_2();
        int[] closed = {0};
        closer.l = (d0.a_2) () -> closed[0]++;
        closer.m = "camera";
        // The first run waits on one delay; after pass() it closes once, sets j and clears m.
        suspendsThenEnds(closer, 9, clock::pass, Unit.INSTANCE);
        // A second run after the first has closed leaves the count at 1.
        start(closer, 9);
        clock.pass();
        assertEquals(1, closed[0]);
        assertTrue(closer.j);
        assertNull(closer.m);
    }

    @Test
    public void body10ClosesPresentPartsInOrder() {
        List<String> order = new ArrayList<>();
        g0.n_2 pair = new g0.n_2();
        pair.b = () -> order.add("b");
        // With only b set, body 10 ends at once and calls b; once a is set too, a runs before b.
        assertEquals(Unit.INSTANCE, start(pair, 10));
        pair.a = () -> order.add("a");
        start(pair, 10);
        assertEquals(List.of("b", "a", "b"), order);
    }

    @Test
    public void body11ShutsDownEveryBackend() {
        List<Runnable> queue = new ArrayList<>();
        // The work scope dispatches into queue, so nothing on it runs until the resume step drains
        // the queue.
        CoroutineScope work = CoroutineScopeKt.CoroutineScope(ExecutorsKt.from(queue::add));
        CoroutineScope ending = CoroutineScopeKt.CoroutineScope(JobKt.Job(null));
        int[] shut = {0};
        g0_2 backend = new g0_2(new g0_2.Threads(work, work), new g0_2.Threads(work, ending), () -> shut[0]++);
        // Both map entries refer to the same backend, so its shutdown action runs twice and the
        // job behind the ending scope ends up inactive.
        suspendsThenEnds(new h0.a_2(Map.of("0", backend, "1", backend)), 11, () -> queue.forEach(Runnable::run), Unit.INSTANCE);
        assertEquals(2, shut[0]);
        assertFalse(JobKt.isActive(ending.getCoroutineContext()));
    }

    @Test
    public void body14ClosesResourceAndJoinsTheStop() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        kotlin.Lazy resource = kotlin.LazyKt.lazy(() -> executor);
        // The lazy resource is forced before the run, and the executor must be terminated once
        // body 14 ends.
        resource.getValue();
        UseCaseSurfaceManager surfaces = new UseCaseSurfaceManager();
        z6.q_2 running = new z6.q_2();
        surfaces.i = running;
        UseCaseCamera camera = new UseCaseCamera(resource, kotlin.LazyKt.lazy(() -> surfaces), null);
        suspendsThenEnds(camera, 14, () -> running.complete(null), Unit.INSTANCE);
        assertTrue(executor.isTerminated());
        // With no stop job present, body 14 clears the surfaces and leaves a completed job in
        // surfaces.i.
        surfaces.i = null;
        surfaces.c.add("surface");
        start(new UseCaseCamera(kotlin.LazyKt.lazy(() -> executor), kotlin.LazyKt.lazy(() -> surfaces), null), 14);
        assertTrue(surfaces.c.isEmpty());
        assertTrue(surfaces.i.isCompleted());
    }

    @Test
    public void body15SubmitsRequestForTheSurfacesStreams() {
        p0.y0_2 surface = new p0.y0_2(new FutureTask<>(() -> null));
        surface.stream = 5;
        suspendsThenEnds(List.of(surface), 15, () -> {
            // Body 15 sends a request on the shared channel that lists each surface's stream
            // value, with b false.
            u0.i_2 request = (u0.i_2) f0.i_2.b.receive(done);
            assertEquals(5, ((u0.f_2) request.a.get(0)).a);
            assertFalse(request.b);
        }, Unit.INSTANCE);
    }
}
