/*
 * Tests ContinuationHandler, which takes an integer kind and a target and dispatches its invoke
 * argument to a kind-specific action on that target. Each test drives one group of kinds through
 * the call helper and checks the returned value or the target's changed state: collections, jobs,
 * queues, frame matching, a key database, a main-looper handler, futures, graph numbering and
 * ordered session stops. The seen list starts empty for each test because JUnit creates a new
 * instance per test method.
 */
package app.maps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.hardware.camera2.CaptureResult;
import android.os.Handler;
import android.os.Looper;

import camera.CameraRequest;
import camera.CaptureFrame;
import camera.RequestProcessor;
import camera.RequestTask;
import camera.SessionState;
import camerax.GraphFactory;
import camerax.SessionController;
import channels.EventChannel;
import core.Outcome;
import graph.GraphConfig;
import graph.GraphRegistry;
import graphs.CameraGraph;
import jobs.CompletableJob;
import keys.PushKeys;
import kotlin.Unit;
import pipeline.PipelineState;
import platform.ServiceClient;
import platform.ServiceMonitor;
import queues.QueueHolder;
import recorder.RecorderSession;
import results.ResultEvent;
import session.CameraSession;
import storage.KeyDatabase;
import storage.KeyRepository;
import sync.SignalLatch;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContinuationHandlerTest {
	private final List<Object> seen = new ArrayList<>();

	/**
	 * Builds a handler for the kind and target and returns whatever invoke gives for the argument.
	 */
	private static Object call(int kind, Object target, Object arg) {
		return new ContinuationHandler(kind, target).invoke(arg);
	}

	@Test
	public void elementTextAndCompletions() {
		IndexedCollection list = new IndexedCollection(0) {
			public int elementCount() { return 0; }
			public Object get(int i) { return null; }
		};
		// Kind 0 renders the collection itself as "(this Collection)" to avoid self-reference, and
		// any other element with its string form, so 5 becomes "5".
		assertEquals("(this Collection)", call(0, list, list));
		assertEquals("5", call(0, list, 5));
		CompletableJob job = new CompletableJob();
		// Kind 1 completes the job's deferred with Unit and also returns Unit.
		assertSame(Unit.INSTANCE, call(1, job, null));
		assertSame(Unit.INSTANCE, job.deferred.getCompleted());
		CompletableJob sessionJob = new CompletableJob();
		call(2, new SessionState(sessionJob, null), null);
		assertTrue(sessionJob.deferred.isCompleted());
		SignalLatch latch = new SignalLatch();
		// The latch-taking constructor counts the latch down on invoke, from 1 to 0.
		new ContinuationHandler(latch, null).invoke(null);
		assertEquals(0, latch.latch.getCount());
	}

	@Test
	public void queuesAndSessionFuture() {
		EventChannel channel = new EventChannel();
		CameraRequest request = new CameraRequest(List.of());
		call(3, new RequestProcessor(new SessionState(null, channel)), request);
		// Kind 3 queues a RequestTask that wraps the request on the session state's channel.
		assertSame(request, ((RequestTask) channel.queue.peek()).request);
		ElementDeque deque = new ElementDeque();
		call(4, new QueueHolder(deque), "a");
		// Kind 4 appends the argument to the deque, and kind 5 appends a null entry.
		call(5, new PipelineState(deque), null);
		assertEquals(java.util.Arrays.asList("a", null), new ArrayList<>(deque));
		Object future = new Object();
		// Kind 6 returns the session's stored future object unchanged.
		assertSame(future, call(6, new CameraSession(future), null));
	}

	@Test
	public void frameMatchesEveryCondition() {
		Map conditions = Map.of(CaptureResult.CONTROL_AE_STATE, List.of(2, 3));
		// Kind 7 is true only when each key's frame value is in its accepted list; for example, AE
		// state 3 is in [2, 3] and matches, while 1 does not.
		assertEquals(true, call(7, conditions, new CaptureFrame(Map.of(CaptureResult.CONTROL_AE_STATE, 3))));
		assertEquals(false, call(7, conditions, new CaptureFrame(Map.of(CaptureResult.CONTROL_AE_STATE, 1))));
		// A missing key counts as null, which fails unless the accepted list contains null; an
		// empty condition map matches any frame.
		assertEquals(false, call(7, conditions, new CaptureFrame(Map.of())));
		assertEquals(true, call(7, Map.of(), new CaptureFrame(Map.of())));
		Map acceptsMissing = Map.of(CaptureResult.CONTROL_AE_STATE, java.util.Arrays.asList(null, 2));
		assertEquals(true, call(7, acceptsMissing, new CaptureFrame(Map.of())));
	}

	@Test
	public void pushKeysWrittenReplacedAndReadBack() {
		KeyDatabase database = new KeyDatabase(RuntimeEnvironment.getApplication(), null);
		KeyRepository repository = new KeyRepository(database);
		assertEquals(Boolean.TRUE, call(9, repository, new PushKeys("i1", "alt", "p", "q", "iv0")));
		// The second write has the same id "i1" and replaces the first, so one row remains; the
		// quoted auth text is stored literally.
		call(9, repository, new PushKeys("i1", "auth'); DROP TABLE keys;--", "pub", "priv", null));
		try (Cursor cursor = database.helper.getReadableDatabase().query("keys", null, null, null, null, null, null)) {
			assertEquals(1, cursor.getCount());
			// Kind 10 turns the cursor's row back into PushKeys and keeps the null iv as null.
			PushKeys keys = (PushKeys) call(10, null, cursor);
			assertEquals("auth'); DROP TABLE keys;--", keys.auth);
			assertEquals("priv", keys.privateKey);
			assertNull(keys.iv);
		}
	}

	@Test
	public void serviceClientUpdatedOnItsHandlerOnce() {
		ServiceMonitor monitor = new ServiceMonitor();
		ServiceClient client = new ServiceClient(new Handler(Looper.getMainLooper()));
		call(11, monitor, client);
		// Kind 11 counts the update at once but posts the enable to the client's handler, so
		// enabled changes only after the looper idles.
		assertEquals(1, monitor.updates);
		assertFalse(client.enabled);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(client.enabled);
		client.enabled = false;
		call(11, monitor, client);
		shadowOf(Looper.getMainLooper()).idle();
		// A second kind-11 call for the same client does not re-enable it.
		assertFalse(client.enabled);
	}

	@Test
	public void listenerCompleterCallbackProducerController() throws Exception {
		call(12, (state.FlagListener) seen::add, true);
		// Kind 14 wraps the Outcome in a ResultEvent carrying its value 4.
		call(14, (functions.Callback) seen::add, new Outcome(4));
		assertEquals(4, ((ResultEvent) seen.get(1)).value);
		assertEquals("x", call(15, (kotlin.jvm.functions.Function0<Object>) () -> "x", null));
		SessionController controller = new SessionController();
		controller.pendingCompletion = new Object();
		// Kind 16 clears the controller's pending completion.
		call(16, controller, null);
		assertNull(controller.pendingCompletion);
		assertEquals(true, seen.get(0));
		assertNull(complete(null).get());
		assertTrue(complete(new CancellationException()).isCancelled());
		ExecutionException e = assertThrows(ExecutionException.class, complete(new IllegalStateException())::get);
		assertTrue(e.getCause() instanceof IllegalStateException);
	}

	private static com.google.common.util.concurrent.ListenableFuture complete(Throwable cause) {
		// Kind 13 finishes the completer passed to the lambda: with null as a null value, with
		// CancellationException as cancelled, and with any other throwable as a failure.
		return android.support.v4.media.session.a_2.n(c -> call(13, c, cause));
	}

	@Test
	public void graphsNumberedUntilRegistryCloses() {
		GraphRegistry registry = new GraphRegistry();
		GraphFactory factory = new GraphFactory(registry);
		int before = graph.GraphId.COUNTER.value;
		// Kind 17 takes the next counter value, so a counter at 4 yields "CameraGraph-5", and
		// registers the graph.
		CameraGraph graph = (CameraGraph) call(17, factory, new GraphConfig("0"));
		assertEquals("CameraGraph-" + (before + 1), graph.id.name);
		assertEquals(List.of(graph), registry.graphs);
		registry.closed = true;
		// Once the registry is closed, kind 17 refuses to create a graph.
		assertThrows(IllegalStateException.class, () -> call(17, factory, new GraphConfig("1")));
	}

	@Test
	public void recorderSessionsStopInOrderUntilOneFails() {
		RecorderSession failing = () -> { throw new IllegalStateException(); };
		List<RecorderSession> sessions = List.of(() -> seen.add(1), () -> seen.add(2), failing, () -> seen.add(3));
		// Kind -1 stops the sessions in list order; the third one throws and the exception
		// propagates, so the fourth never runs.
		assertThrows(IllegalStateException.class, () -> call(-1, sessions, null));
		assertEquals(List.of(1, 2), seen);
	}
}
