/*
 * Runs ChannelDispatcher under Robolectric. Most tests build it from an integer kind and a target
 * object, call one of its callback methods, and then check the effect on that target. The cases
 * cover setters and value mappers, reflective instance creation, routing of available images, and
 * futures that complete from observers, camera shutdown or coroutine jobs. They also cover Pigeon
 * message handling and decoding of reply lists. Where completion is posted to the main looper, the
 * test idles that looper before asserting.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.camera.*;
import app.capture.CaptureRequestInfo;
import app.core.CaptureStage;
import app.internal.*;
import com.google.common.util.concurrent.ListenableFuture;
import app.pigeon.*;
import app.result.*;
import io.flutter.plugin.common.StandardMessageCodec;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelDispatcherTest {
    /**
     * Passes the dispatcher as a task to a_2.n and returns the ListenableFuture it produces; the
     * tests below only inspect that future.
     */
    private static ListenableFuture future(ChannelDispatcher task) {
        return android.support.v4.media.session.a_2.n(task);
    }

    /**
     * Kind 0 with a recorder stores the given OutputSpec on it. Kind 2 hands the mapped value to
     * the void function and returns null. Kind 0 with an encoder session returns the value
     * unchanged, so seen and mapped end up as "x" and 42L.
     */
    @Test
    public void setCallbackMapValueApplyAndScreenFlash() {
        app.video.VideoRecorder recorder = new app.video.VideoRecorder();
        new ChannelDispatcher(0, recorder).setCallback(new OutputSpec());
        assertNotNull(recorder.outputSpec);
        List<Object> seen = new ArrayList<>();
        assertNull(new ChannelDispatcher(2, (app.callback.VoidFunction) v -> { seen.add(v); return null; }).mapValue("x"));
        app.bridge2.EncoderSession session = new app.bridge2.EncoderSession("Encoder");
        Object mapped = new ChannelDispatcher(0, session).mapValue(42L);
        assertEquals(List.of("x", 42L), List.of(seen.get(0), mapped));
        ListenableFuture ready = app.futures.FailedFuture.EMPTY;
        // When the camera session already holds a finished future, apply returns that very
        // instance rather than a new one.
        assertSame(ready, new ChannelDispatcher(0, new app.maps.ContinuationHandler(6, new session.CameraSession(ready))).apply(null));
        app.flash.ScreenFlashHolder flash = new app.flash.ScreenFlashHolder();
        flash.pendingListener = () -> seen.add("applied");
        // applyScreenFlash is called twice but "applied" appears only once, so the first call
        // consumes the pending listener.
        new ChannelDispatcher(0, flash).applyScreenFlash();
        new ChannelDispatcher(0, flash).applyScreenFlash();
        assertEquals(List.of("x", "applied"), seen);
    }

    static class Made {
        String name = "ran";
    }

    static class Broken {
        Broken() {
            throw new IllegalStateException("boom");
        }
    }

    @Test
    public void createInstanceWithAndWithoutConstructor() throws Exception {
        // Kind 16 invokes the declared constructor, so the field initializer sets name to "ran".
        // Kind 0 with a bare Class yields an object whose name is still null, which means no
        // initializer ran.
        assertEquals("ran", ((Made) new ChannelDispatcher(16, Made.class.getDeclaredConstructor()).createInstance()).name);
        assertNull(((Made) new ChannelDispatcher(0, Made.class).createInstance()).name);
        ChannelDispatcher broken = new ChannelDispatcher(16, Broken.class.getDeclaredConstructor());
        // An exception thrown by the constructor reaches the caller wrapped in a RuntimeException,
        // and its cause keeps the message "boom".
        assertEquals("boom", assertThrows(RuntimeException.class, broken::createInstance).getCause().getMessage());
    }

    @Test
    public void onImageAvailableQueuesFeedsOrForwards() {
        // There are three readers: one returns the image, one returns null, and one throws when an
        // image is acquired.
        ImageFrame image = () -> {};
        ObserverHandle reader = () -> image;
        ObserverHandle empty = () -> null;
        ObserverHandle closed = () -> { throw new IllegalStateException("closed"); };
        QueuedImageReader queued = new QueuedImageReader();
        // Kind 7 puts the acquired image on the reader's queue and leaves the in-flight count at
        // 0.
        new ChannelDispatcher(7, queued).onImageAvailable(reader);
        assertTrue(queued.inFlightCount == 0 && queued.queue.peek() == image);
        CaptureStage stage = new CaptureStage();
        ChannelDispatcher capture = new ChannelDispatcher(12, stage);
        // Kind 12 adds the first image to the stage. Of the three calls that follow, each yielding
        // no image, exactly two record a failure. The second failure carries request id 4 and code
        // 2.
        capture.onImageAvailable(reader);
        capture.onImageAvailable(empty);
        stage.currentRequest = new CaptureRequestInfo(4);
        capture.onImageAvailable(empty);
        capture.onImageAvailable(closed);
        assertEquals(List.of(image), stage.images);
        assertEquals(2, stage.failures.size());
        assertTrue(stage.failures.get(1).requestId == 4 && stage.failures.get(1).exception.code == 2);
        List<ImageFrame> delivered = new ArrayList<>();
        // Kind 0 with a forwarder passes on only the real image. A null acquire and a throwing
        // reader deliver nothing, and no exception escapes.
        ChannelDispatcher forward = new ChannelDispatcher(0, new app.camera.util.ImageForwarder(delivered::add));
        forward.onImageAvailable(empty);
        forward.onImageAvailable(closed);
        forward.onImageAvailable(reader);
        assertEquals(List.of(image), delivered);
    }

    @Test
    public void runTaskStreamUpdateReleaseShutdownAndJob() throws Exception {
        MutableOptions options = new MutableOptions();
        ListenerRegistryImpl registry = new ListenerRegistryImpl(new ListenerRegistryImpl.Host(options));
        // Without a kind, the recorder and registry form a stream-update future. Its completer tag
        // is the option key followed by the stored hash value in hex.
        ListenableFuture update = future(new ChannelDispatcher(new app.video.Recorder(), registry));
        Object hash = options.entries.get("androidx.camera.video.VideoCapture.streamUpdate");
        assertEquals(String.format("androidx.camera.video.VideoCapture.streamUpdate[0x%x]", hash),
                ((futures.CallbackCompleter) ((concurrent.CompleterFuture) update).completer).a);
        // Data from a different options object leaves the future pending. Only the original
        // options complete it, and that also removes the observer.
        registry.host.observers.get(0).onNewData(new MutableOptions());
        assertFalse(update.isDone());
        registry.host.observers.get(0).onNewData(options);
        assertTrue(update.isDone() && registry.host.observers.isEmpty());
        // Cancelling a fresh future removes its observer, but only after the main looper runs the
        // posted cleanup.
        future(new ChannelDispatcher(new app.video.Recorder(), registry)).cancel(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(registry.host.observers.isEmpty());
        AtomicReference<Object> released = new AtomicReference<>();
        // Kind 9 writes into the reference as soon as the future is built.
        future(new ChannelDispatcher(9, released));
        assertNotNull(released.get());
        app.core.PigeonRequest live = new app.core.PigeonRequest(null, "live", null, 29, false);
        live.k_3 = new androidx.lifecycle.b0_2(new p0.o1_2("open"));
        // Kind 14 resolves, once the looper has run, to the value held by the request's live data
        // ("open").
        ListenableFuture fetched = future(new ChannelDispatcher(14, live));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("open", fetched.get());

        CameraRegistry cameras = new CameraRegistry();
        List<String> calls = new ArrayList<>();
        // The lazy value throws if it is read, so every shutdown below has to finish without
        // building it. The executor runs work inline, and the stop callback records each stop.
        CameraSession session = new CameraSession(Runnable::run, null,
                new app.bridge2.StateGuard(new java.util.concurrent.atomic.AtomicBoolean(true), null, null, null),
                () -> calls.add("stop"), kotlin.LazyKt.lazy(() -> { throw new AssertionError("built"); }), cameras);
        // Kind 6 with no registered cameras returns a future that is already done.
        assertTrue(future(new ChannelDispatcher(6, session)).isDone());
        ManagedCamera camera = () -> app.futures.FailedFuture.EMPTY;
        cameras.cameras.put("0", camera);
        // With one camera, shutdown moves it from cameras to releasingCameras at once, but the
        // future stays pending until the looper runs.
        ListenableFuture shutdown = future(new ChannelDispatcher(6, session));
        assertTrue(cameras.releasingCameras.contains(camera) && cameras.cameras.isEmpty() && !shutdown.isDone());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shutdown.isDone() && cameras.releasingCameras.isEmpty() && cameras.deinitFuture == null);
        // The stop callback ran once per shutdown, which makes two calls.
        assertEquals(2, calls.size());

        kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.JobKt.Job(null);
        // Kind 0 with a coroutine job hooks the future onto the job's completion, so the future
        // finishes only when job.complete() is called.
        ListenableFuture done = future(new ChannelDispatcher(0, (app.coroutine.CoroutineJob) handler ->
                job.invokeOnCompletion(cause -> { handler.invoke(cause); return kotlin.Unit.INSTANCE; })));
        assertFalse(done.isDone());
        job.complete();
        assertTrue(done.isDone());
    }

    @Test
    public void handleCallRemovesInstanceOrReportsError() {
        var messenger = new io.flutter.embedding.engine.dart.DartExecutor();
        StandardMessageCodec codec = StandardMessageCodec.INSTANCE;
        // Ids 1 and 2 throw different exception types, and any other id falls through to a normal
        // removal.
        InstanceManager manager = new InstanceManager() {
            @Override
            public Object remove(long identifier, RemovalCallback callback) {
                if (identifier == 1) throw new ChannelError("code", "message", "details");
                if (identifier == 2) throw new IllegalStateException("gone");
                return super.remove(identifier, callback);
            }
        };
        manager.strongInstances.put(7L, "kept");
        new app.core.PigeonRequest(messenger, "remove", codec, 29, false)
                .setMessageHandler(new ChannelDispatcher(0, new InstanceManagerApi(manager)));
        List<Object> replies = new ArrayList<>();
        for (long id : new long[] {1, 2, 7}) {
            // Each id is sent as a one-element list on "remove", and the replies are decoded in
            // the order 1, 2, 7.
            messenger.dispatch("remove", codec.encodeMessage(List.of(id)), bytes -> replies.add(codec.decodeMessage(bytes)));
        }
        assertTrue(manager.strongInstances.isEmpty());
        // A ChannelError becomes the reply list of code, message and details.
        assertEquals(List.of("code", "message", "details"), replies.get(0));
        List<?> error = (List<?>) replies.get(1);
        // Any other exception becomes the simple class name, its toString, and a string that
        // starts with the cause and then the stack trace.
        assertEquals(List.of("IllegalStateException", "java.lang.IllegalStateException: gone"), error.subList(0, 2));
        assertTrue(((String) error.get(2)).startsWith("Cause: null, Stacktrace: java.lang.IllegalStateException: gone"));
        // A successful removal replies with a single null element and leaves strongInstances
        // empty.
        assertEquals(Collections.singletonList(null), replies.get(2));
    }

    @Test
    public void handleReplyKeyEventsAndPigeonReplies() throws Exception {
        List<Object> seen = new ArrayList<>();
        // Kind 15 wraps a key-event responder. A reply with "handled" true gives true. A reply
        // without the key, or a null reply, gives false.
        ChannelDispatcher keys = new ChannelDispatcher(15, new ChannelDispatcher(0, (app.keyboard.KeyEventResponder) seen::add));
        keys.handleReply(new JSONObject("{\"handled\":true}"));
        keys.handleReply(new JSONObject("{}"));
        keys.handleReply(null);
        assertEquals(List.of(true, false, false), seen);
        // Kind 22 with an error list logs the failed removal under the PigeonProxyApiRegistrar
        // tag, including identifier 3.
        new ChannelDispatcher(22, new app.platform.RefCleanup(3, 0)).handleReply(List.of("c", "m", "d"));
        assertEquals("Failed to remove Dart strong reference with identifier: 3",
                org.robolectric.shadows.ShadowLog.getLogsForTag("PigeonProxyApiRegistrar").get(0).msg);
        List<Outcome> outcomes = new ArrayList<>();
        // Kinds 24 and 26 get a ResultCallback and kinds 25, 27, 28 and 29 get a ResultListener.
        // Each receives three replies: a single null, an error list, and a null reply. That gives
        // 6 × 3 = 18 outcomes.
        for (int kind = 24; kind <= 29; kind++) {
            ChannelDispatcher reply = new ChannelDispatcher(kind, kind % 2 == 0 && kind < 28
                    ? (ResultCallback) outcomes::add : (ResultListener) outcomes::add);
            reply.handleReply(Collections.singletonList(null));
            reply.handleReply(Arrays.asList("code", "message", null));
            reply.handleReply(null);
        }
        // Index 15 is kind 29's first reply: a single null becomes EmptyValue.INSTANCE.
        assertSame(EmptyValue.INSTANCE, outcomes.get(15).value);
        // Index 1 is kind 24's error list, which is turned into a Failure holding a ChannelError
        // with that message.
        assertEquals("message", ((ChannelError) ((Failure) outcomes.get(1).value).exception).errorMessage);
        // Index 17 is kind 29's null reply, which becomes a "channel-error" whose message names
        // CameraCharacteristicsKey.
        ChannelError unreachable = (ChannelError) ((Failure) outcomes.get(17).value).exception;
        assertTrue(unreachable.code.equals("channel-error") && unreachable.errorMessage.contains("CameraCharacteristicsKey"));
        assertEquals(18, outcomes.size());
    }
}
