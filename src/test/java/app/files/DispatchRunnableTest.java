/*
 * Tests DispatchRunnable, which takes a receiver, an integer kind and an argument and, when run,
 * performs the action chosen by the kind on the receiver. Each test builds plain receivers and
 * arguments, runs one or more kinds through the run helper, then checks the fields, collections or
 * recorded calls that the kind should have changed. Executors are given as Runnable::run, so
 * queued work runs inline and its effects are visible as soon as run returns. The kind values
 * exercised range from 0 to 29, and several kinds are checked on both their normal and their
 * rejecting path.
 */
package app.files;

import static org.junit.Assert.*;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;
import app.bridge.ChannelDispatcher;
import app.bridge2.*;
import app.camera.util.CameraFlow;
import app.camera.util.FlowState;
import audio.*;
import camera.ObserverKey;
import camera.RecorderSession;
import concurrent.CallbackCompleter;
import core.*;
import events.ObserverEvent;
import java.lang.reflect.Constructor;
import java.util.*;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.channels.ChannelKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import video.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    /**
     * Builds the runnable and calls run on the test thread, so any assertion that follows sees
     * what the kind did, unless that kind hands work to another thread.
     */
    private static void run(Object receiver, int kind, Object argument) {
        new DispatchRunnable(receiver, kind, argument).run();
    }

    private static CallbackCompleter completer() {
        // The lambda keeps whatever object it is given, and the helper returns that captured
        // object as the completer that a kind later finishes.
        AtomicReference<app.concurrent.CallbackCompleter> ref = new AtomicReference<>();
        // The string the lambda returns is not read by any test.
        android.support.v4.media.session.a_2.n(c -> { ref.set(c); return "t"; });
        return (CallbackCompleter) ref.get();
    }

    @Test
    public void glSurfacesForTheRecorder() {
        // The config gets its a flag and the current thread before the recorder state is built
        // around it.
        RecorderConfig config = new RecorderConfig();
        config.a.set(true);
        config.c = Thread.currentThread();
        // An inline executor keeps the state changes from kinds 0 and 1 synchronous.
        RecorderState state = new RecorderState(config, Runnable::run);
        SurfaceRequest request = new SurfaceRequest(new Size(1920, 1080), null, false);
        // Kind 0 gives the request a surface and raises state.e to 1 while leaving state.i unset;
        // completing the request's result listener brings e back to 0.
        run(state, 0, request);
        assertTrue(state.e == 1 && state.j != null && state.i == null && request.surface != null);
        request.resultListener.accept(null);
        assertEquals(0, state.e);
        processing.RecorderOutput output = new processing.RecorderOutput(new Surface(new SurfaceTexture(3)));
        // Kind 1 maps the output to its surface in state.h and adds that surface to
        // config.outputSurfaces; the output's close listener removes both entries again.
        run(state, 1, output);
        assertTrue(state.h.get(output) == output.surface && config.outputSurfaces.contains(output.surface));
        output.closeListener.accept(null);
        assertTrue(state.h.isEmpty() && config.outputSurfaces.isEmpty());
    }

    @Test
    public void channelStatesResultSinkAndNfcTag() {
        // Capacity 0 with SUSPEND makes both channels rendezvous channels, so closedness is the
        // only state the check depends on.
        coroutines.ChannelState first = new coroutines.ChannelState(ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null));
        coroutines.ChannelState second = new coroutines.ChannelState(ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null));
        // Kind 4 closes the receiver's channel and the argument's channel for send.
        run(new util.ChannelHolder(first), 4, new util.ChannelHolder(second));
        assertTrue(first.channel.isClosedForSend() && second.channel.isClosedForSend());
        List<Object> seen = new ArrayList<>();
        // Kind 2 on the outer sink forwards "ok" to the inner sink, whose overridden c records it
        // as the first entry in seen.
        run(new result.ResultSink(new result.ResultSink(null) {
            public void c(Object value) { seen.add(value); }
        }), 2, "ok");
        nfc.NfcPlugin plugin = new nfc.NfcPlugin();
        // While plugin.h is unset, kind 5 fails with Kotlin's uninitialized-property error instead
        // of sending anything.
        assertThrows(kotlin.UninitializedPropertyAccessException.class, () -> run(plugin, 5, null));
        nfc.TagCodec codec = (nfc.TagCodec) nfc.TagFlutterApi.c.getValue();
        var messenger = new io.flutter.embedding.engine.dart.DartExecutor();
        // The stub messenger decodes the outgoing message with the API's codec, records the
        // channel name and the tag handle, and replies with null so the call completes.
        messenger.dart = (channel, message, reply) -> {
            seen.add(channel);
            seen.add(((nfc.NfcTagData) ((List) codec.decodeMessage(message)).get(0)).handle);
            reply.reply(null);
        };
        plugin.h = new nfc.TagFlutterApi(messenger, "main");
        run(plugin, 5, new nfc.NfcTagData("t1"));
        // The expected order is the sink value first, then the pigeon channel name ending in the
        // instance suffix "main", then the tag handle "t1".
        assertEquals(List.of("ok", "dev.flutter.pigeon.nfc_manager.FlutterApiPigeon.onTagDiscovered.main", "t1"), seen);
    }

    @Test
    public void callbacksEventsObserversAndHandOffs() {
        service.ServiceHost host = new service.ServiceHost();
        // Kind 3 registers the given callback on host.h wrapped in a DelegatingCallback, not the
        // callback itself.
        run(host, 3, new callbacks.CameraCallback() {});
        assertTrue(host.h.registered.get(0) instanceof callbacks.DelegatingCallback);
        List<Object> seen = new ArrayList<>();
        Runnable task = () -> seen.add("task");
        // Kind 7 runs the task on the executor receiver; Runnable::run does so at once.
        run((Executor) Runnable::run, 7, task);
        RecordingConsumer consumer = new RecordingConsumer();
        consumer.q = seen::add;
        RecordingEvent event = new RecordingEvent();
        run(consumer, 8, event);
        status.StatusEvent status = new status.StatusEvent();
        // Kinds 11 and 14 pass the receiver event itself to the observer argument, which is why
        // the status and camera events show up in seen.
        run(status, 11, (camera.Observer) seen::add);
        CameraEvent cameraEvent = new CameraEvent();
        run(cameraEvent, 14, (camera.Observer) seen::add);
        SurfaceRequest request = new SurfaceRequest(new Size(1, 1), null, false);
        run((EventHandler) seen::add, 15, request);
        CompletionCallback current = new CompletionCallback();
        CompletionCallback next = new CompletionCallback();
        current.onComplete = () -> seen.add("current");
        next.onComplete = () -> seen.add("next");
        // Kind 13 runs the receiver's onComplete and then the next callback's; with a null next
        // only the receiver's runs, giving the trailing "current".
        run(current, 13, next);
        run(current, 13, null);
        assertEquals(List.of("task", event, status, cameraEvent, request, "current", "next", "current"), seen);
    }

    @Test
    public void recorderSessionTagFilterAndListenerRemoval() {
        VideoRecorder recorder = new VideoRecorder();
        RecorderSession session = new RecorderSession();
        recorder.r = session;
        // Kind 9 clears recorder.r only when the argument is the very session held there; a
        // different session leaves it untouched.
        run(recorder, 9, new RecorderSession());
        assertSame(session, recorder.r);
        run(recorder, 9, session);
        assertNull(recorder.r);
        plugin.DeviceRegistry registry = new plugin.DeviceRegistry();
        // Kind 6 on a freshly constructed registry ends in a NullPointerException.
        assertThrows(NullPointerException.class, () -> run(new filter.TagFilter(List.of("nfca")), 6, registry));
        VideoListener listener = new VideoListener();
        camera.ConfigBuilder builder = new camera.ValidatingConfigBuilder();
        ((List) builder.b.l).add(listener);
        builder.e.add(listener);
        // Kind 10 removes the listener from both builder.b.l and builder.e.
        run(listener, 10, builder);
        assertTrue(((List) builder.b.l).isEmpty() && builder.e.isEmpty());
    }

    @Test
    public void cameraSessionTearsDownOnce() throws Exception {
        FlowState flow = new FlowState();
        flow.d.add("listener");
        CameraFlow cameraFlow = new CameraFlow();
        cameraFlow.o.set(true);
        kotlinx.coroutines.Job job = kotlinx.coroutines.JobKt.Job(null);
        cameraFlow.p = new coroutines.CoroutineJob(job);
        resource.ResourceHandle resource = new resource.ResourceHandle();
        app.lazy.LazyValue handle = new app.lazy.LazyValue(() -> new scope.ScopedValue(resource));
        // Reading the lazy value first creates the scoped resource, so the teardown has a resource
        // to release.
        handle.getValue();
        ExecutorWrapper executor = new ExecutorWrapper(Executors.newSingleThreadExecutor());
        HandlerThread thread = new HandlerThread("scheduler");
        thread.start();
        CameraSession session = new CameraSession(executor, thread, new StateGuard(new AtomicBoolean(), flow, cameraFlow, handle));
        CallbackCompleter first = completer();
        // Kind 12 tears the camera session down: it clears flow.f and the flow listeners, cancels
        // the job and drops cameraFlow.p, releases the resource, shuts the executor down, ends the
        // handler thread and completes the completer.
        run(session, 12, first);
        // Waits up to five seconds for the handler thread to quit before the thread and the
        // futures are checked.
        thread.join(5000);
        assertTrue(!flow.f && flow.d.isEmpty() && job.isCancelled() && cameraFlow.p == null && resource.released);
        assertTrue(executor.i.isShutdown() && !thread.isAlive() && first.b.isDone());
        CallbackCompleter second = completer();
        // A second teardown still completes its completer, even though everything was already
        // released.
        run(session, 12, second);
        assertTrue(second.b.isDone());
    }

    @Test
    public void audioSourceOutputReleaseLevelAndErrors() {
        AudioSource source = new AudioSource(Runnable::run);
        MediaResources output = new MediaResources();
        // Kind 16 stores the output in source.l.
        run(source, 16, output);
        assertSame(output, source.l);
        source.d = new StateTracker(Runnable::run);
        source.g = 2;
        CallbackCompleter released = completer();
        // With g at 2 and a tracker set, kind 17 clears l, closes the tracker, moves g to 3 and
        // completes the completer.
        run(source, 17, released);
        assertTrue(source.l == null && source.d.closed && source.g == 3 && released.b.isDone());
        // Once g is 3, kind 16 fails with an AssertionError instead of storing the output again.
        assertThrows(AssertionError.class, () -> run(source, 16, output));
        source.g = 1;
        source.d = null;
        CallbackCompleter failed = completer();
        // With g at 1 and no tracker, kind 17 completes the completer exceptionally.
        run(source, 17, failed);
        assertTrue(failed.b.isCompletedExceptionally());

        Recorder recorder = new Recorder(source, null);
        common.AudioErrorHandler handler = new common.AudioErrorHandler(recorder, 16, new RecorderTask(recorder, 1, completer()));
        source.t = 0.5;
        // Kind 18 copies source.t into the handler's recorder, here 0.5.
        run(source, 18, handler);
        assertEquals(0.5, recorder.f0_3, 0);
        // Kind 19 ignores errors that are not AudioException and stores an AudioException as the
        // recorder's audioErrorCause.
        run(handler, 19, new IllegalStateException("other"));
        assertNull(recorder.audioErrorCause);
        AudioException error = new AudioException("mic", null);
        run(handler, 19, error);
        assertSame(error, recorder.audioErrorCause);
    }

    @Test
    public void encoderRemovalsObserversAndCodecCallbacks() throws Exception {
        EncoderSession session = new EncoderSession("Encoder");
        CallbackCompleter pending = completer();
        EncoderListener listener = new app.camera.CameraHelper(0);
        session.m.add(listener);
        session.l.add(pending);
        // Kind 20 removes the listener from session.m and kind 22 removes the pending completer
        // from session.l.
        run(session, 20, listener);
        run(session, 22, pending);
        assertTrue(session.m.isEmpty() && session.l.isEmpty());
        EncoderCallback callback = new EncoderCallback(session);
        // Kind 21 runs the callback through the executor, which sets callback.j.
        run((Executor) Runnable::run, 21, callback);
        assertTrue(callback.j);
        List<Object> seen = new ArrayList<>();
        ObserverKey key = seen::add;
        ObserverEvent event = new ObserverEvent();
        // Kind 23 delivers the event to the key of the map entry, and kind 25 delivers it to the
        // key directly, so seen gets the event twice.
        run(new AbstractMap.SimpleEntry<>(key, null), 23, event);
        run(key, 25, event);
        MediaResources resources = new MediaResources();
        resources.h.put(key, Runnable::run);
        // Kind 24 removes the key's executor entry from resources.h.
        run(resources, 24, key);
        assertTrue(resources.h.isEmpty() && seen.equals(List.of(event, event)));

        // CodecException has no public constructor, so the test builds one by reflection.
        Constructor<MediaCodec.CodecException> make =
                MediaCodec.CodecException.class.getDeclaredConstructor(int.class, int.class, String.class);
        make.setAccessible(true);
        MediaCodec.CodecException error = make.newInstance(1, 1, "broken");
        // With F as it was after construction, kind 26 leaves errorCode at 0; with F at 2 it
        // stores the exception as errorCause, and with F at 10 it throws IllegalStateException.
        run(callback, 26, error);
        assertEquals(0, session.errorCode);
        session.F = 2;
        run(callback, 26, error);
        assertSame(error, session.errorCause);
        session.F = 10;
        assertThrows(IllegalStateException.class, () -> run(callback, 26, error));

        session.F = 2;
        session.u_3 = Runnable::run;
        session.t = new EncoderSink() {
            public void attach(ChannelDispatcher config) { seen.add(config.target); }
            public void b(EncoderInput input) { seen.add(input); }
        };
        MediaFormat format = new MediaFormat();
        // Only one of the two kind-27 runs, before or after clearing j, reaches the sink's attach,
        // so the format is recorded once; kind 29 then hands the input to the sink's b.
        run(callback, 27, format);
        callback.j = false;
        run(callback, 27, format);
        EncoderInput input = new EncoderInput();
        run(session.t, 29, input);
        assertEquals(List.of(format, input), seen.subList(2, 4));
    }
}
