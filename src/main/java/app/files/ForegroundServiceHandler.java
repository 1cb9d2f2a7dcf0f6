/*
 * Serves as one adapter object for several callback interfaces, holding an untyped receiver and
 * argument whose types depend on kind and on which interface method is called. attachCompleter
 * uses kind to choose between starting GL renderer setup, wiring an audio encoding pipeline, or
 * storing a completer for surface recreation, and returns a label for the future. notifyListener
 * also uses kind, while the other methods ignore it: onMethodCall starts or stops a foreground
 * service, applyOutputMode switches the color mode of a surface processor, apply asks the
 * processing pipeline for a snapshot, decrypt delegates to an AEAD cipher, and onComplete clears a
 * pending flag before forwarding a result.
 */
package app.files;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.g0_2;

import audio.AudioSource;

import camera.CaptureConfig;
import camera.Observer;
import camera.ObserverHandle;

import capture.CaptureTask;
import app.bridge.ChannelDispatcher;
import app.bridge.FormatState;

import cipher.CipherInput;

import com.bitdm.bitdm.EmpfangsDienst;
import com.bitdm.bitdm.MainActivity;

import common.AeadCipher;
import common.AudioErrorHandler;
import common.KeyHolder;

import concurrent.CallbackCompleter;
import concurrent.CompleterFuture;
import concurrent.CompletionHandle;
import concurrent.Resolver;

import core.CompletionCallback;
import core.OutputRange;
import core.OutputSpec;
import core.SurfaceRequest;
import core.TransformationListener;

import encoder.EncoderSurface;

import futures.FailedFuture;
import futures.FutureCallback;
import futures.Futures;

import gl.ColorSpaceMode;
import gl.GlUtils;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import com.google.common.util.concurrent.ListenableFuture;

import platform.MethodCall;
import platform.MethodCallHandler;
import platform.MethodChannel;
import platform.MethodResult;

import plugin.PluginBinding;

import app.camera.util.StateUtils;

import processing.ErrorForwarder;
import processing.SnapshotRequest;
import processing.SurfaceProcessor;
import processing.SurfaceProcessorImpl;

import result.ResultSink;

import results.PendingResult;
import results.Result;
import results.ResultCallback;

import runnables.IndexedTask;

import tasks.CompositeTask;

import trace.SerialExecutor;

import video.FallbackRunnable;
import video.Recorder;
import video.RecordingConsumer;

// Small adapter implementing several callback interfaces; kind selects the behaviour
// where an interface method serves more than one use.
public final class ForegroundServiceHandler
        implements Resolver, FutureCallback, Observer, MethodCallHandler, TransformationListener {
    /**
     * Read only by notifyListener and attachCompleter; every other method assumes receiver and
     * argument already have the types it casts to.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    /**
     * Shorthand for kind 0, the GL renderer setup branch of attachCompleter.
     */
    public ForegroundServiceHandler(RecorderState processor, OutputRange range) {
        kind = 0;
        this.receiver = processor;
        this.argument = range;
    }

    public ForegroundServiceHandler(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public void notifyListener(ObserverHandle handle) {
        // Kind 4 forwards the receiver as a CompletionCallback and any other kind forwards it as
        // an EncoderSurface; the handle passed in is not used.
        switch (kind) {
            case 4:
                ((Observer) argument).notifyListener((CompletionCallback) receiver);
                break;
            default:
                ((Observer) argument).notifyListener((EncoderSurface) receiver);
        }
    }

    @Override
    public Object attachCompleter(CallbackCompleter completer) {
        switch (kind) {
            case 0: {
                RecorderState processor = (RecorderState) receiver;
                OutputRange range = (OutputRange) argument;
                // Renderer setup goes through processor.b with a DeferredTask that holds the range
                // and the completer, plus a FallbackRunnable; the returned string only labels the
                // future.
                processor.b(new DeferredTask(processor, range, completer), new FallbackRunnable(6));
                return "Init GlRenderer";
            }
            case 3: {
                Recorder recorder = (Recorder) receiver;
                RecordingConsumer consumer = (RecordingConsumer) argument;
                // The same RecorderTask wrapping the completer goes to the audio error handler,
                // which is posted on the audio source's own executor, and to the CompositeTask
                // attached to recorder.I on serial executor d.
                RecorderTask task = new RecorderTask(recorder, 1, completer);
                AudioSource audioSource = recorder.F;
                SerialExecutor executor = recorder.d;
                AudioErrorHandler errorHandler = new AudioErrorHandler(recorder, 16, task);
                audioSource.a.execute(new DeferredTask(audioSource, executor, errorHandler, 4));
                recorder.I.i(new CompositeTask(recorder, completer, task, consumer, 8), executor);
                return "audioEncodingFuture";
            }
            default: {
                SurfaceRequest request = (SurfaceRequest) receiver;
                ((AtomicReference) argument).set(completer);
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
            }
        }
    }

    // Starts or stops the receiving service on request from the Flutter side.
    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
        PluginBinding binding = (PluginBinding) receiver;
        Context activity = (MainActivity) argument;
        // A new MethodChannel is built and stored in the service class's static h on every call,
        // replacing the earlier one, before the method name is checked.
        EmpfangsDienst.h = new MethodChannel(
            (g0_2) binding.c.m,
            "bitdm/empfang"
        );
        if (call.a.equals("starte")) {
            Context applicationContext = activity.getApplicationContext();
            applicationContext.getClass();
            String rawTitle = (String) call.a("titel");
            // A missing title falls back to a fixed default and missing text to an empty string,
            // so the intent always carries both extras.
            String titel = (rawTitle != null) ? rawTitle : "BitDM";
            String rawText = (String) call.a("text");
            String text = (rawText != null) ? rawText : "";
            Intent startIntent = new Intent(applicationContext, EmpfangsDienst.class);
            startIntent.setAction("com.bitdm.bitdm.EMPFANG_START");
            startIntent.putExtra("titel", titel);
            startIntent.putExtra("text", text);
            // Replies true as soon as the start is requested, without waiting for the service to
            // come up.
            applicationContext.startForegroundService(startIntent);
            ((ResultSink) result).c(Boolean.TRUE);
            return;
        }
        if (call.a.equals("stoppe")) {
            Context applicationContext = activity.getApplicationContext();
            applicationContext.getClass();
            applicationContext.stopService(new Intent(applicationContext, EmpfangsDienst.class));
            ((ResultSink) result).c(Boolean.TRUE);
            return;
        }
        ((ResultSink) result).a();
        return;
    }

    // Switches the processor to YUV input only when the request supports it and the
    // output info allows it.
    @Override
    public void applyOutputMode(OutputSpec info) {
        SurfaceProcessor processor = (SurfaceProcessor) receiver;
        // YUV needs both the request's c.a() check and info.d; for example, if info.d is false the
        // mode is DEFAULT whatever the request supports.
        ColorSpaceMode mode = ((SurfaceRequest) argument).c.a() && info.d
                ? ColorSpaceMode.YUV
                : ColorSpaceMode.DEFAULT;
        SurfaceProcessorImpl pImpl = processor.a;
        GlUtils.d(pImpl.a, true);
        GlUtils.c(pImpl.c);
        // Only a real change of mode stores it in l and calls l(m), so repeated calls with the
        // same mode do no further work.
        if (pImpl.l != mode) {
            pImpl.l = mode;
            pImpl.l(pImpl.m);
        }
    }

    @Override
    public ListenableFuture apply(Object obj) {
        CaptureTask task = (CaptureTask) receiver;
        ArrayList list = (ArrayList) argument;
        Void v = (Void) obj;
        ChannelDispatcher dispatcher = (ChannelDispatcher) task.d;
        // Both options come only from the first capture config, with defaults 100 and 0 when
        // unset; an empty list throws here, and requireNonNull guards the unboxing.
        Integer options = (Integer) ((CaptureConfig) list.get(0)).b.c(CaptureConfig.g, 100);
        Objects.requireNonNull(options);
        int optionValue = options;
        Integer rotation = (Integer) ((CaptureConfig) list.get(0)).b.c(CaptureConfig.f, 0);
        Objects.requireNonNull(rotation);
        int rotationValue = rotation;
        CompositeTask pipeline = ((FormatState) dispatcher.target).v_3;
        if (pipeline != null) {
            SurfaceProcessor input = (SurfaceProcessor) pipeline.j;
            // The completer and its future are wired by hand: c gets a handle, b the future, and a
            // a label that is replaced once the snapshot has been posted.
            CallbackCompleter completer = new CallbackCompleter();
            completer.c = new CompletionHandle();
            CompleterFuture future = new CompleterFuture(completer);
            completer.b = future;
            completer.a = StateUtils.class;
            try {
                SnapshotRequest request = new SnapshotRequest(optionValue, rotationValue, completer);
                // The ErrorForwarder routes processor failures to the completer; an exception
                // thrown while posting fails the future directly instead.
                input.b(new IndexedTask(input, 1, request), new ErrorForwarder(0, completer));
                completer.a = "DefaultSurfaceProcessor#snapshot";
            } catch (Exception error) {
                future.b(error);
            }
            return Futures.e(future);
        }
        // With no pipeline the caller receives an already failed future instead of an exception.
        Exception failure = new Exception("Failed to take picture: pipeline is not ready.");
        return new FailedFuture(1, failure);
    }

    public Object decrypt(CipherInput cipherInput) throws GeneralSecurityException {
        AeadCipher jniCipher = (AeadCipher) receiver;
        KeyHolder keyHandle = (KeyHolder) argument;
        // Ciphertext comes from the input and associated data from the key holder; a
        // GeneralSecurityException from the cipher propagates to the caller.
        byte[] cipherText = cipherInput.a();
        byte[] associatedData = keyHandle.a();
        return jniCipher.a(cipherText, associatedData);
    }

    // Clears the pending flag before forwarding the result.
    public void onComplete(Result success) {
        ((PendingResult) receiver).a = false;
        ((ResultCallback) argument).a(success);
    }
}
