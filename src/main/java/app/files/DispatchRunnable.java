/*
 * Executes one deferred action, chosen by the integer kind, on a receiver and argument captured at
 * construction, so many unrelated jobs can be handed to executors as one Runnable type. Each case
 * casts receiver and argument to the types that branch expects, so a wrong pairing of kind and
 * objects fails with ClassCastException when run, not when built. The cases set up GL-backed
 * surfaces for surface requests, release audio and camera session resources, remove listeners, and
 * route encoder codec errors and format changes by session state. Case 27 chains work: it builds a
 * new instance with kind 28 and posts it to the session's executor, which later delivers the
 * format to the sink.
 */
package app.files;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import audio.AudioException;
import audio.AudioSource;
import audio.AudioTask;
import audio.StateTracker;

import callbacks.CameraCallback;
import callbacks.DelegatingCallback;

import camera.ConfigBuilder;
import camera.Observer;
import camera.ObserverKey;
import camera.RecorderSession;
import camera.ValidatingConfigBuilder;

import app.bridge.ChannelDispatcher;

import checks.Checks;

import common.AudioErrorHandler;

import concurrent.CallbackCompleter;

import core.CameraEvent;
import core.CameraSession;
import core.CompletionCallback;
import core.EventHandler;
import core.ExecutorWrapper;
import core.StateMapper;
import core.SurfaceRequest;

import coroutines.ChannelState;
import coroutines.CoroutineJob;
import coroutines.FutureUtils;

import app.bridge2.EncoderCallback;
import app.bridge2.EncoderInput;
import app.bridge2.EncoderListener;
import app.bridge2.EncoderSession;
import app.bridge2.EncoderSink;
import app.bridge2.MediaResources;
import app.bridge2.StateGuard;

import events.ObserverEvent;

import filter.TagFilter;

import gl.GlUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import nfc.NfcPlugin;
import nfc.NfcTagData;
import nfc.ReplyCallback;
import nfc.TagFlutterApi;

import platform.MessageCodec;

import plugin.DeviceRegistry;

import app.camera.util.CameraFlow;
import app.camera.util.FlowState;
import app.camera.util.StateUtils;

import processing.RecorderOutput;

import reply.ReplyWrapper;

import resource.ResourceHandle;

import result.ResultSink;

import scope.ScopedValue;

import service.ServiceHost;

import status.StatusEvent;

import app.core.PigeonRequest;

import trace.TraceLog;

import util.ChannelHolder;

import video.Recorder;
import video.RecordingConsumer;
import video.RecordingEvent;
import video.RecordingSession;
import video.VideoListener;
import video.VideoRecorder;

// Runs one of several small actions, chosen by kind, on a captured receiver and argument.
public final class DispatchRunnable implements Runnable {
  /**
   * Any value outside 0 to 28, negatives included, reaches the default branch, which treats
   * receiver as an EncoderSink and argument as an EncoderInput.
   */
  public final int kind;
  /**
   * Receiver and argument are stored untyped; their real types depend on kind and are checked only
   * by the casts in run.
   */
  public final Object receiver;
  public final Object argument;

  public DispatchRunnable(Object receiver, int kind, Object argument) {
    this.kind = kind;
    this.receiver = receiver;
    this.argument = argument;
  }

  @Override
  public final void run() {
    switch (kind) {
      // Runs on the executor that case 27 read from the session, so the sink gets the format
      // there, wrapped in a ChannelDispatcher.
      case 28:
        ((EncoderSink) receiver).g(new ChannelDispatcher(10, (MediaFormat) argument));
        return;
    case 4:
        FutureUtils.f((ChannelState) ((ChannelHolder) receiver).i);
        FutureUtils.f((ChannelState) ((ChannelHolder) argument).i);
        return;
    case 0: {
        RecorderState state = (RecorderState) receiver;
        SurfaceRequest request = (SurfaceRequest) argument;
        // Increments e once for each request handled here, before any GL work.
        state.e++;

        RecorderConfig config = state.a;
        boolean isPreviewStream = request.f;
        Size resolution = request.b;
        GlUtils.d(config.a, true);
        GlUtils.c(config.c);
        // Preview requests get texture n and all others texture o, so each stream kind renders
        // into its own texture; the buffer is then sized to the requested resolution, for example
        // 1920x1080.
        int textureId = isPreviewStream ? config.n : config.o;
        SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
        final Surface surface = new Surface(surfaceTexture);
        // The surface is provided together with state.c and a RecorderCallback that receives both
        // the texture and the surface.
        request.a(surface, state.c, new RecorderCallback(state, surfaceTexture, surface));
        // Only the non-preview texture gets a frame listener, with state as the listener and
        // state.d as the handler; the preview texture is just kept in i.
        if (isPreviewStream) {
            state.i = surfaceTexture;
        } else {
            state.j = surfaceTexture;
            state.j.setOnFrameAvailableListener(state, state.d);
        }
        return;
    }
    case 1: {
        RecorderState state = (RecorderState) receiver;
        RecorderOutput output = (RecorderOutput) argument;
        // Gets a surface from the output using state.c and a RecorderTask wrapping that output,
        // registers it with the config, then records it in map h keyed by the output.
        Surface surface = output.b(state.c, new RecorderTask(state, 0, output));

        state.a.g(surface);
        state.h.put(output, surface);
        return;
    }
    case 2: {
        ResultSink sink = (ResultSink) receiver;
        ((ResultSink) sink.b).c(argument);
        return;
    }
    case 3: {
        ServiceHost host = (ServiceHost) receiver;
        CameraCallback callback = (CameraCallback) argument;
        // The callback is wrapped together with its host before it is registered on the host's h.
        host.h.a(new DelegatingCallback(callback, host));
        return;
    }
    case 5: {
        NfcPlugin plugin = (NfcPlugin) receiver;
        NfcTagData tag = (NfcTagData) argument;
        TagFlutterApi flutterApi = plugin.h;
        // A null flutterApi means the property was never set; the Kotlin helper throws
        // UninitializedPropertyAccessException naming it.
        if (flutterApi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flutterApi");
            // If throwUninitializedPropertyAccessException returns instead of throwing, throw null
            // still raises NullPointerException, so a null flutterApi is never used.
            throw null;
        }
        ReplyWrapper reply = new ReplyWrapper(1);
        String suffix = flutterApi.b;
        // The channel name gets the API's suffix appended when one is set.
        String channelName = "dev.flutter.pigeon.nfc_manager.FlutterApiPigeon.onTagDiscovered"
                .concat(suffix.length() > 0 ? ".".concat(suffix) : "");
        // Sends the tag as a one-element list on that channel using the API's lazily created
        // codec; the reply goes to a ReplyCallback built with the same channel name.
        new PigeonRequest(flutterApi.a, channelName, (MessageCodec) TagFlutterApi.c.getValue(), 29, false)
                .Q(kotlin.collections.CollectionsKt.listOf(tag), new ReplyCallback(reply, channelName, 1));
        return;
    }
      case 6: {
    TagFilter filter = (TagFilter) receiver;
    DeviceRegistry registry = (DeviceRegistry) argument;
    Set tags = new HashSet<>();
    if (filter != null)
        tags.addAll(filter.a);

    ((RecordingSession) registry.h).getClass();
    return;
      }

      case 7: {
    Executor executor = (Executor) receiver;
    Runnable runnable = (Runnable) argument;

    executor.execute(runnable);
    return;
      }

      case 8: {
    RecordingConsumer consumer = (RecordingConsumer) receiver;
    RecordingEvent event = (RecordingEvent) argument;

    consumer.q.accept(event);
    return;
      }

      case 9: {
        VideoRecorder recorder = (VideoRecorder) receiver;
        RecorderSession session = (RecorderSession) argument;
        // J runs only when the session passed in is still the recorder's current r, so callbacks
        // from a replaced session are ignored.
        if (session == recorder.r) {
            recorder.J();
        }
        return;
      }
    case 10: {
        VideoListener listener = (VideoListener) receiver;
        ConfigBuilder builder = (ValidatingConfigBuilder) argument;
        ((ArrayList) builder.b.l).remove(listener);
        builder.e.remove(listener);
        return;
    }

      case 11: {
    StatusEvent event = (StatusEvent) receiver;
    Observer observer = (Observer) argument;

    observer.notifyListener(event);
    return;
      }

      case 12: {
        CameraSession session = (CameraSession) receiver;
        CallbackCompleter completer = (CallbackCompleter) argument;

        StateGuard guard = session.g;
        // Only the first call tears down the presence tracking.
        if (!((AtomicBoolean) guard.j).getAndSet(true)) {
            // f is set false first, then c, e and d are reset together under the b lock, so other
            // code using that lock never sees a half-cleared state.
            FlowState flowState = (FlowState) guard.e;
            flowState.f = false;
            synchronized (flowState.b) {
                flowState.c = null;
                flowState.e = 0;
                flowState.d.clear();
            }
            CameraFlow cameraFlow = (CameraFlow) guard.f;
            Log.i("PipePresenceSrc", "Stopping camera ID flow collection.");
            // compareAndSet makes this happen once: only the caller that flips o from true to
            // false cancels job p and clears it.
            if (cameraFlow.o.compareAndSet(true, false)) {
                CoroutineJob job = cameraFlow.p;
                if (job != null) {
                    job.b(null);
                }
                cameraFlow.p = null;
            }
            // The lazy value is read only if it was already created, so teardown never creates it;
            // d is set after the handle is released, and a second release through this value
            // throws IllegalStateException.
            if (((Lazy) guard.a_3).isInitialized()) {
                ScopedValue value = (ScopedValue) ((Lazy) guard.a_3).getValue();
                synchronized (value.c) {
                    if (value.d) {
                        throw new IllegalStateException("Check failed.");
                    }
                    ((ResourceHandle) value.a.e.get()).b();
                    value.d = true;
                }
            }
        }
        // When f exists, the wrapped executor is shut down under its lock if it is not already,
        // and only then is f quit; the completer gets null after these steps.
        if (session.f != null) {
            Executor executor = session.d;
            if (executor instanceof ExecutorWrapper) {
                ExecutorWrapper wrapper = (ExecutorWrapper) executor;
                Object lock = wrapper.h;
                synchronized (lock) {
                    if (!wrapper.i.isShutdown()) {
                        wrapper.i.shutdown();
                    }
                }
            }
            session.f.quit();
        }
        completer.a(null);
        return;
      }

      case 13: {
        CompletionCallback current = (CompletionCallback) receiver;
        CompletionCallback next = (CompletionCallback) argument;
        current.a();
        if (next != null) {
            next.a();
        }
        return;
      }

      case 14: {
        CameraEvent event = (CameraEvent) receiver;
        Observer observer = (Observer) argument;

        observer.notifyListener(event);
        return;
      }

      case 15: {
        EventHandler handler = (EventHandler) receiver;

        handler.a((SurfaceRequest) argument);
        return;
      }

      case 16: {
        AudioSource audioSource = (AudioSource) receiver;
        MediaResources outputAudio = (MediaResources) argument;

        // StateMapper.b maps the source state to an index: 0 or 1 allows swapping the callback
        // when it differs, 2 reports a released source through Checks.b, and any other index does
        // nothing.
        int state = StateMapper.b(audioSource.g);
        if (state != 0 && state != 1) {
            if (state == 2) {
                Checks.b("AudioSource is released");
            }
        } else if (audioSource.l != outputAudio) {
            // Update audio frame producer callback if AudioSource has not been released.
            audioSource.b(outputAudio);
        }
        return;
      }

      case 17: {
        AudioSource source = (AudioSource) receiver;
        CallbackCompleter completer = (CallbackCompleter) argument;

        // In state 0 or 1 the callback is cleared, flags on e and d are set, d posts an AudioTask
        // only the first time thanks to getAndSet, then e() and d(3) run; any Throwable fails the
        // completer instead of propagating.
        try {
            int state = StateMapper.b(source.g);
            if (state == 0 || state == 1) {
                source.b(null);
                source.e.b.getAndSet(true);
                StateTracker tracker = source.d;
                if (!tracker.b.getAndSet(true)) {
                    tracker.d.execute(new AudioTask(tracker, 3));
                }
                source.e();
                source.d(3);
            }
            completer.a(null);
        } catch (Throwable error) {
            completer.c(error);
        }
        return;
      }

    case 18: {
        AudioSource source = (AudioSource) receiver;
        AudioErrorHandler handler = (AudioErrorHandler) argument;

        // Copies the source's level t into the recorder field with a plain write.
        double level = source.t;
        ((Recorder) handler.j).f0_3 = level;
        return;
    }
    case 19: {
        AudioErrorHandler handler = (AudioErrorHandler) receiver;
        Throwable error = (Throwable) argument;

        TraceLog.p("Recorder", "Error occurred after audio source started.", error);

        // Only AudioException errors are passed to the RecorderTask; all other errors are just
        // logged above.
        if (error instanceof AudioException) {
            ((RecorderTask) handler.i).accept(error);
        }
        break;
    }

      case 20: {
        EncoderSession session = (EncoderSession) receiver;
        EncoderListener listener = (EncoderListener) argument;

        session.m.remove(listener);
        break;
      }

      case 21: {
        Executor executor = (Executor) receiver;
        EncoderCallback callback = (EncoderCallback) argument;

        // Posts a kind-23 CallbackRunnable for the callback to the executor instead of running it
        // on this thread.
        executor.execute(new CallbackRunnable(23, callback));
        break;
      }

      case 22: {
        EncoderSession session = (EncoderSession) receiver;
        CallbackCompleter completer = (CallbackCompleter) argument;

        session.l.remove(completer);
        break;
      }

      case 23: {
        Map.Entry entry = (Map.Entry) receiver;
        ObserverEvent event = (ObserverEvent) argument;

        // Only the entry's key is used, as the ObserverKey that receives the event; the entry's
        // value is never read.
        Object key = entry.getKey();

        ((ObserverKey) key).a(event);
        break;
      }

      case 24: {
        MediaResources resources = (MediaResources) receiver;
        ObserverKey key = (ObserverKey) argument;

        resources.h.remove(key);
        break;
      }

      case 25:
        ((ObserverKey) receiver).a((ObserverEvent) argument);
        return;

      case 26: {
        EncoderCallback callback = (EncoderCallback) receiver;
        Throwable error = (MediaCodec.CodecException) argument;

        EncoderSession session = callback.l;

        // Errors reach the session only in mapped states 1 to 6, through b(1, message, error);
        // states 0, 7 and 8 ignore them, and any other index reports the unknown state through
        // Checks.l.
        switch (StateMapper.b(session.F)) {
            case 0:
            case 7:
            case 8:
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                session.b(1, error.getMessage(), error);
                break;
            default:
                Checks.l("Unknown state: ".concat(StateUtils.x(session.F)));
                break;
        }
        break;
      }

      case 27: {
        EncoderCallback callback = (EncoderCallback) receiver;
        MediaFormat format = (MediaFormat) argument;

        EncoderSession session;
        boolean codecReset = callback.j;

        session = callback.l;

        // When j is set, the format change is only logged and never forwarded to the sink.
        if (codecReset) {

            TraceLog.S(session.a, "Receives onOutputFormatChanged after codec is reset.");
        } else {
            switch (StateMapper.b(session.F)) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    EncoderSink sink;
                    Executor executor;
                    // Sink and executor are read together under session.b so they belong to the
                    // same setup; the post itself happens outside the lock.
                    Object lock = session.b;
                    synchronized (lock) {
                        sink = session.t;
                        executor = session.u_3;
                    }
                    try {
                        // Delivery is posted as kind 28 so the sink is called on its own executor;
                        // a rejected post is logged and that format is not delivered.
                        executor.execute(new DispatchRunnable(
                            sink,
                            28,
                            format
                        ));
                    } catch (RejectedExecutionException rejected) {
                        TraceLog.p(session.a, "Unable to post to the supplied executor.", rejected);
                    }
                    break;
                case 0:
                case 7:
                case 8:
                    break;
                default:
                    Checks.l("Unknown state: ".concat(StateUtils.x(session.F)));
                    break;
            }
        }
        break;
      }

      default: {
        // Every kind not matched above hands the argument to the sink as an EncoderInput.
        EncoderSink sink = (EncoderSink) receiver;
        sink.b((EncoderInput) argument);
        break;
      }
    }
  }
}
