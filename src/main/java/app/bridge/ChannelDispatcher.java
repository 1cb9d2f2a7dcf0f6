/*
 * Routes many unrelated callback interfaces through one class: each instance holds an integer kind
 * and a target, and every interface method casts the target to the type it needs and, where
 * several behaviours share a method, switches on kind. The branches turn channel replies into
 * success or ChannelError outcomes, handle image-available events, wire completers to later events
 * for recording, shutdown and deinit, create instances reflectively, and answer method calls for
 * an activity. An instance works only if its kind and target match the interface it is called
 * through; a mismatch surfaces as a ClassCastException at call time.
 */
package app.bridge;

import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import com.bitdm.bitdm.MainActivity;

import app.video.Recorder;
import app.video.RecorderListener;
import app.video.VideoRecorder;

import app.camera.CameraSession;
import app.camera.CaptureException;
import app.camera.FlashApplyListener;
import app.camera.ImageFrame;
import app.camera.OutputSpec;
import app.camera.OutputSpecConsumer;
import app.camera.QueuedImageReader;
import app.camera.RotationTracker;

import app.files.DispatchRunnable;
import app.files.RecorderRunnable;
import app.core.CaptureStage;
import app.core.PigeonRequest;
import app.maps.ContinuationHandler;
import app.maps.ListUtils;
import app.platform.DispatchTask;
import app.platform.RefCleanup;
import app.camerax.support.CommonUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.bridge2.ChannelHandler;
import app.bridge2.EncoderSession;

import org.json.JSONException;
import org.json.JSONObject;

import app.internal.CameraRegistry;
import app.internal.ListenerRegistryImpl;
import app.internal.ManagedCamera;
import app.internal.MutableOptions;
import app.internal.Observer;
import app.internal.ObserverHandle;

import app.channel.MessageHandler;
import app.channel.MethodCall;
import app.channel.MethodCallHandler;
import app.channel.MethodResult;
import app.channel.ReplyHandler;

import app.common.MainExecutor;
import app.common.TraceLog;
import app.concurrent.CallbackCompleter;
import app.concurrent.CompleterTask;
import app.concurrent.CompletionSignal;
import app.instancing.InstanceAllocator;
import app.instancing.InstanceFactory;

import app.camera.util.ImageForwarder;
import app.camera.util.StateUtils;

import app.pigeon.ChannelError;
import app.pigeon.InstanceManagerApi;
import app.pigeon.RemovalCallback;
import app.pigeon.ResultCallback;
import app.pigeon.ResultListener;

import app.futures.FailedFuture;
import app.futures.FutureCallback;
import app.function.ValueMapper;
import com.google.common.util.concurrent.ListenableFuture;
import app.coroutine.CoroutineJob;
import app.flash.ScreenFlashHolder;
import app.errors.Errors;
import app.failure.Failures;
import app.reflect.ReflectionUtils;
import app.callback.VoidFunction;
import app.capture.CaptureFailure;
import app.capture.CaptureRequestInfo;
import app.result.EmptyValue;
import app.result.Failure;
import app.result.Outcome;
import app.keyboard.KeyEventResponder;
import app.reply.ResultReply;
import app.screen.SecureFlagTask;

// Shared callback whose behaviour is selected by kind.
public final class ChannelDispatcher implements FutureCallback, ValueMapper, FlashApplyListener, CompleterTask, Observer, MethodCallHandler, ReplyHandler, InstanceFactory, OutputSpecConsumer, MessageHandler {
    /**
     * Selects the branch in the switching methods; the shown cases are 2, 4, 6, 7, 9, 12, 13, 14,
     * 15, 16, 22 and 24 to 28, and any other value falls to that method's default branch.
     */
    public final int kind;
    /**
     * The object each branch acts on, cast to whatever type the chosen branch expects, so one
     * field serves every kind.
     */
    public final Object target;

    /**
     * Fixes kind to 4 with the listener registry as target, which matches the stream-update branch
     * of runTask.
     */
    public ChannelDispatcher(Recorder recorder, ListenerRegistryImpl listenerRegistryImpl) {
        this.kind = 4;
        this.target = listenerRegistryImpl;
    }

    /**
     * Casts the target to VideoRecorder whatever the kind and stores the output spec on it.
     */
    @Override
    public void setCallback(OutputSpec outputSpec) {
        ((VideoRecorder) this.target).outputSpec = outputSpec;
    }

    @Override
    public Object mapValue(Object obj) {
        // Kind 2 passes the input to a VoidFunction; every other kind treats the input as a Long
        // identifier resolved by an EncoderSession, so non-Long input throws ClassCastException.
        switch (this.kind) {
            case 2:
                return ((VoidFunction) this.target).invoke(obj);
            default:
                return ((EncoderSession) this.target).resolve((Long) obj);
        }
    }

    /**
     * Reads a Long identifier from the first element of the message list, removes that instance
     * from the instance manager and sends the result back through the handler.
     */
    @Override
    public void handleCall(Object message, ChannelHandler handler) {
        InstanceManagerApi api = (InstanceManagerApi) this.target;
        // Forces a NullPointerException on a null message before the List cast, so a missing
        // message fails at once.
        message.getClass();
        Long identifierValue = (Long) ((List) message).get(0);
        // Same early null check for the identifier before it is unboxed.
        identifierValue.getClass();
        long identifier = identifierValue.longValue();
        List reply;
        try {
            api.registrar.instanceManager.remove(identifier, new RemovalCallback(api));
            reply = android.support.v4.media.session.a_2.q(null);
        } catch (Throwable th) {
            // A ChannelError keeps its own code, message and details; any other throwable becomes
            // its simple class name, its toString, and a string joining its cause and stack trace,
            // so every error reply has three elements.
            if (th instanceof ChannelError) {
                ChannelError pigeonError = (ChannelError) th;
                reply = ListUtils.listOf(new Object[]{pigeonError.code, pigeonError.errorMessage, pigeonError.details});
            } else {
                reply = ListUtils.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), StateUtils.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
            }
        }
        // Reached after both the success and the error path, so the caller gets exactly one reply
        // once decoding succeeds.
        handler.handleReply(reply);
    }

    /**
     * Completes the pending screen-flash listener while holding the holder's lock, so completion
     * cannot interleave with another thread changing the pending listener.
     */
    @Override
    public void applyScreenFlash() {
        ScreenFlashHolder screenFlashWrapper = (ScreenFlashHolder) this.target;
        synchronized (screenFlashWrapper.lock) {
            if (screenFlashWrapper.pendingListener == null) {
                // The warning does not stop the call; completePending still runs with no pending
                // listener.
                TraceLog.warn("ScreenFlashWrapper", "apply: pendingListener is null!");
            }
            screenFlashWrapper.completePending();
        }
    }

    /**
     * Kind 16 builds an object through a no-argument Constructor; every other kind allocates
     * through InstanceAllocator and wraps any exception in a RuntimeException that names the type.
     */
    @Override
    public Object createInstance() {
        int currentKind = this.kind;
        Object value = this.target;
        switch (currentKind) {
            case 16:
                Constructor constructor = (Constructor) value;
                Object instance = null;
                try {
                    // A null varargs array means the constructor is called with no arguments.
                    instance = constructor.newInstance(null);
                } catch (InstantiationException e) {
                    Errors.fail("Failed to invoke constructor '", ReflectionUtils.describe(constructor), "' with no args", e);
                } catch (InvocationTargetException e) {
                    // For InvocationTargetException the wrapped cause is reported, not the
                    // reflective wrapper, so the constructor's own exception is what surfaces.
                    Failures.raise("Failed to invoke constructor '" + ReflectionUtils.describe(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    Failures.raise("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }
                return instance;
            default:
                Class type = (Class) value;
                try {
                    return InstanceAllocator.INSTANCE.newInstance(type);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
        }
    }

    /**
     * Kind 7 queues the frame, kind 12 feeds a capture stage, and any other kind forwards the
     * frame to a consumer.
     */
    @Override
    public void onImageAvailable(ObserverHandle imageReader) {
        switch (this.kind) {
            case 7: {
                QueuedImageReader queuedReader = (QueuedImageReader) this.target;
                synchronized (queuedReader.lock) {
                    // The in-flight count goes up under the lock before the frame is taken, so the
                    // count already covers a frame that acquireFrom is still handling.
                    queuedReader.inFlightCount++;
                }
                queuedReader.acquireFrom(imageReader);
                return;
            }
            case 12: {
                CaptureStage captureStage = (CaptureStage) this.target;
                try {
                    // acquireLatestImage can return null when no frame is ready; both null and
                    // IllegalStateException are turned into a request error below.
                    ImageFrame image = imageReader.acquireLatestImage();
                    TraceLog.debug("CaptureNode", "OnImageAvailableListener: mCurrentRequest ID = " + ((captureStage.currentRequest == null ? null : Integer.valueOf(((CaptureRequestInfo) captureStage.currentRequest).requestId))) + ", image.isNull = " + (image == null));
                    if (image != null) {
                        captureStage.onImage(image);
                    } else if (captureStage.currentRequest != null) {
                        int requestId = ((CaptureRequestInfo) captureStage.currentRequest).requestId;
                        CaptureException captureException = new CaptureException(2, "Failed to acquire latest image", null);
                        captureStage.onError(new CaptureFailure(requestId, captureException));
                    }
                    return;
                } catch (IllegalStateException e) {
                    if (captureStage.currentRequest != null) {
                        int requestId = ((CaptureRequestInfo) captureStage.currentRequest).requestId;
                        CaptureException captureException = new CaptureException(2, "Failed to acquire latest image", e);
                        captureStage.onError(new CaptureFailure(requestId, captureException));
                    }
                    return;
                }
            }
            default: {
                ImageForwarder forwarder = (ImageForwarder) this.target;
                imageReader.getClass();
                try {
                    // Only non-null frames reach the consumer; a null result is ignored.
                    ImageFrame image = imageReader.acquireLatestImage();
                    if (image != null) {
                        forwarder.consumer.deliver(image);
                    }
                } catch (IllegalStateException e) {
                    // The failure is logged only when error logging is enabled for the tag.
                    if (TraceLog.isLoggable("CXCP", Log.ERROR)) {
                        Log.e("CXCP", "Failed to acquire latest image");
                    }
                }
                return;
            }
        }
    }

    /**
     * Each branch ties the completer to a later event and returns a label string that names the
     * future it backs.
     */
    @Override
    public Object runTask(CallbackCompleter completer) {
        switch (this.kind) {
            case 4: {
                ListenerRegistryImpl registry = (ListenerRegistryImpl) this.target;
                // The completer's hash is stored in the config under the stream-update key and
                // repeated in the label; a hash of 255 gives
                // "androidx.camera.video.VideoCapture.streamUpdate[0xff]".
                Integer completerHash = completer.hashCode();
                ((MutableOptions) registry.host.config).entries.put("androidx.camera.video.VideoCapture.streamUpdate", completerHash);
                // The flag is shared by the listener and the cancellation runnable, so both see
                // whether the stream has already been disconnected.
                AtomicBoolean isDisconnected = new AtomicBoolean(false);
                RecorderListener listener = new RecorderListener(isDisconnected, completer, registry);
                RecorderRunnable runnable = new RecorderRunnable(isDisconnected, registry, listener, 3);
                MainExecutor executor = CommonUtils.getMainSingleton();
                CompletionSignal cancellationSignal = completer.cancellationSignal;
                // Without a cancellation signal no cleanup runnable is registered; with one,
                // cancelling the completer runs the runnable on the main executor.
                if (cancellationSignal != null) {
                    cancellationSignal.addListener(runnable, executor);
                }
                // The observer is added only after the cancellation hook is in place, so a cancel
                // can reach the runnable as soon as updates can arrive.
                registry.host.addObserver(listener);
                return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", Integer.valueOf(completer.hashCode()));
            }
            case 6: {
                // Shutdown order: stop display tracking, reset the rotation tracker, start camera
                // deinit, then complete the completer on the session executor once deinit
                // finishes.
                CameraSession captureSession = (CameraSession) this.target;
                captureSession.displayTracker.stop();
                // The tracker is touched only if it has already been initialized, so shutdown does
                // not call getValue on one that was never set up.
                if (captureSession.rotationTracker.isInitialized()) {
                    RotationTracker rotationTracker = (RotationTracker) captureSession.rotationTracker.getValue();
                    synchronized (rotationTracker.lock) {
                        rotationTracker.orientationListener.disable();
                        rotationTracker.listeners.clear();
                        rotationTracker.lastRotation = -1;
                    }
                }
                CameraRegistry cameraRegistry = captureSession.cameraRegistry;
                ListenableFuture deinitFuture;
                // Emptiness, the cached deinit future and the camera map are all read and changed
                // under the registry lock so concurrent shutdowns agree on a single deinit future.
                synchronized (cameraRegistry.lock) {
                    boolean empty = cameraRegistry.cameras.isEmpty();
                    deinitFuture = cameraRegistry.deinitFuture;
                    // With no cameras the cached deinit future is reused, or the EMPTY constant is
                    // used when none exists, and nothing is stored.
                    if (empty) {
                        if (deinitFuture == null) {
                            deinitFuture = FailedFuture.EMPTY;
                        }
                    } else {
                        // Release every camera and complete once deinit has finished
                        if (deinitFuture == null) {
                            // Created once and cached: its kind 13 dispatcher stores the completer
                            // in the registry, and later shutdowns reuse this future instead of
                            // creating another.
                            deinitFuture = android.support.v4.media.session.a_2.n(new ChannelDispatcher(13, cameraRegistry));
                            cameraRegistry.deinitFuture = deinitFuture;
                        }
                        // Cameras are copied into the releasing set before their releases start,
                        // so each one is tracked while its release is in progress.
                        cameraRegistry.releasingCameras.addAll(cameraRegistry.cameras.values());
                        for (ManagedCamera camera : cameraRegistry.cameras.values()) {
                            // Each release attaches a kind 16 DispatchTask for its camera, run on
                            // the main executor when that release completes.
                            camera.release().addListener(new DispatchTask(cameraRegistry, 16, camera), CommonUtils.getMainSingleton());
                        }
                        // Clearing the map means a later shutdown sees an empty registry and takes
                        // the branch that returns the cached future.
                        cameraRegistry.cameras.clear();
                    }
                }
                // The completer is handed on only after deinit finishes, and the listener runs on
                // the session's executor.
                deinitFuture.addListener(new DispatchRunnable(captureSession, 12, completer), captureSession.executor);
                return "CameraX shutdownInternal";
            }
            case 9:
                ((AtomicReference) this.target).set(completer);
                return "mReleasedFuture";
            case 13: {
                CameraRegistry cameraRegistry = (CameraRegistry) this.target;
                synchronized (cameraRegistry.lock) {
                    // Set under the lock so it is visible to code that reads deinitCompleter under
                    // the same lock.
                    cameraRegistry.deinitCompleter = completer;
                }
                return "CameraRepository-deinit";
            }
            case 14: {
                PigeonRequest pigeonRequest = (PigeonRequest) this.target;
                // The fetch runs on the main handler as a kind 20 DispatchTask holding the
                // completer; the label adds the uptime in milliseconds, giving for example "req
                // [fetch@123456]".
                CommonUtils.getMainHandlerDispatcher().execute(new DispatchTask(pigeonRequest, 20, completer));
                return pigeonRequest + " [fetch@" + SystemClock.uptimeMillis() + "]";
            }
            default:
                ((CoroutineJob) this.target).invokeOnCompletion(new ContinuationHandler(13, completer));
                return "Job.asListenableFuture";
        }
    }

    /**
     * Kinds 24 to 28 and the default share one rule: a List of more than one element is an error
     * of code, message and details and completes with a Failure; a List of zero or one element
     * completes with EmptyValue; anything else, null included, completes with a "channel-error"
     * Failure.
     */
    @Override
    public void handleReply(Object object) {
        switch (this.kind) {
            // The target here is another dispatcher whose own target is the KeyEventResponder.
            case 15: {
                ChannelDispatcher dispatcher = (ChannelDispatcher) this.target;
                boolean handled = false;
                // A null reply or one whose "handled" cannot be read leaves handled false, so the
                // responder is always told the event was not handled in those cases.
                if (object != null) {
                    try {
                        handled = ((JSONObject) object).getBoolean("handled");
                    } catch (JSONException e) {
                        Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
                    }
                }
                ((KeyEventResponder) dispatcher.target).onHandled(handled);
                return;
            }
            case 22: {
                // Kind 22 only logs: the identifier comes from the RefCleanup's threshold field,
                // and no callback is completed on error.
                long identifier = ((RefCleanup) this.target).threshold;
                if (object instanceof List) {
                    List list = (List) object;
                    if (list.size() > 1) {
                        Object codeValue = list.get(0);
                        // Forces a NullPointerException on a null code before the cast; a null
                        // message is checked the same way below.
                        codeValue.getClass();
                        String code = (String) codeValue;
                        Object messageValue = list.get(1);
                        messageValue.getClass();
                        String message = (String) messageValue;
                        // Details is not null-checked, so a null third element is allowed and
                        // becomes null details.
                        String details = (String) list.get(2);
                        ChannelError error = new ChannelError(code, message, details);
                        new Failure(error);
                        Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + identifier);
                    }
                } else {
                    ChannelError error = new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.PigeonInternalInstanceManager.removeStrongReference'.", "");
                    new Failure(error);
                    Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + identifier);
                }
                return;
            }
            case 24: {
                // Kind 24 completes a ResultCallback; its channel-error text names the
                // AspectRatioStrategy creation channel.
                ResultCallback callback = (ResultCallback) this.target;
                if (object instanceof List) {
                    List list = (List) object;
                    // Two or more elements are read as an error triple; a list of exactly two
                    // elements fails at get(2) with IndexOutOfBoundsException.
                    if (list.size() > 1) {
                        Object codeValue = list.get(0);
                        codeValue.getClass();
                        String code = (String) codeValue;
                        Object messageValue = list.get(1);
                        messageValue.getClass();
                        String message = (String) messageValue;
                        String details = (String) list.get(2);
                        ChannelError error = new ChannelError(code, message, details);
                        Failure failure = new Failure(error);
                        callback.complete(new Outcome(failure));
                    } else {
                        EmptyValue empty = EmptyValue.INSTANCE;
                        callback.complete(new Outcome(empty));
                    }
                } else {
                    ChannelError error = new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.pigeon_newInstance'.", "");
                    Failure failure = new Failure(error);
                    callback.complete(new Outcome(failure));
                }
                return;
            }
            case 25: {
                // Kind 25 completes a ResultListener for the Camera creation channel.
                ResultListener listener = (ResultListener) this.target;
                if (object instanceof List) {
                    List list = (List) object;
                    if (list.size() > 1) {
                        Object codeValue = list.get(0);
                        codeValue.getClass();
                        String code = (String) codeValue;
                        Object messageValue = list.get(1);
                        messageValue.getClass();
                        String message = (String) messageValue;
                        String details = (String) list.get(2);
                        ChannelError error = new ChannelError(code, message, details);
                        Failure failure = new Failure(error);
                        listener.complete(new Outcome(failure));
                    } else {
                        EmptyValue empty = EmptyValue.INSTANCE;
                        listener.complete(new Outcome(empty));
                    }
                } else {
                    ChannelError error = new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.Camera.pigeon_newInstance'.", "");
                    Failure failure = new Failure(error);
                    listener.complete(new Outcome(failure));
                }
                return;
            }
            case 26: {
                // Kind 26 completes a ResultCallback for the Camera2CameraControl creation
                // channel.
                ResultCallback callback = (ResultCallback) this.target;
                if (object instanceof List) {
                    List list = (List) object;
                    if (list.size() > 1) {
                        Object codeValue = list.get(0);
                        codeValue.getClass();
                        String code = (String) codeValue;
                        Object messageValue = list.get(1);
                        messageValue.getClass();
                        String message = (String) messageValue;
                        String details = (String) list.get(2);
                        ChannelError error = new ChannelError(code, message, details);
                        Failure failure = new Failure(error);
                        callback.complete(new Outcome(failure));
                    } else {
                        EmptyValue empty = EmptyValue.INSTANCE;
                        callback.complete(new Outcome(empty));
                    }
                } else {
                    ChannelError error = new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.Camera2CameraControl.pigeon_newInstance'.", "");
                    Failure failure = new Failure(error);
                    callback.complete(new Outcome(failure));
                }
                return;
            }
            case 27: {
                // Kind 27 completes a ResultListener for the Camera2CameraInfo creation channel.
                ResultListener listener = (ResultListener) this.target;
                if (object instanceof List) {
                    List list = (List) object;
                    if (list.size() > 1) {
                        Object codeValue = list.get(0);
                        codeValue.getClass();
                        String code = (String) codeValue;
                        Object messageValue = list.get(1);
                        messageValue.getClass();
                        String message = (String) messageValue;
                        String details = (String) list.get(2);
                        ChannelError error = new ChannelError(code, message, details);
                        Failure failure = new Failure(error);
                        listener.complete(new Outcome(failure));
                    } else {
                        EmptyValue empty = EmptyValue.INSTANCE;
                        listener.complete(new Outcome(empty));
                    }
                } else {
                    ChannelError error = new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.Camera2CameraInfo.pigeon_newInstance'.", "");
                    Failure failure = new Failure(error);
                    listener.complete(new Outcome(failure));
                }
                return;
            }
            case 28: {
                // Kind 28 completes a ResultListener for the CameraCharacteristics creation
                // channel.
                ResultListener listener = (ResultListener) this.target;
                if (object instanceof List) {
                    List list = (List) object;
                    if (list.size() > 1) {
                        Object codeValue = list.get(0);
                        codeValue.getClass();
                        String code = (String) codeValue;
                        Object messageValue = list.get(1);
                        messageValue.getClass();
                        String message = (String) messageValue;
                        String details = (String) list.get(2);
                        ChannelError error = new ChannelError(code, message, details);
                        Failure failure = new Failure(error);
                        listener.complete(new Outcome(failure));
                    } else {
                        EmptyValue empty = EmptyValue.INSTANCE;
                        listener.complete(new Outcome(empty));
                    }
                } else {
                    ChannelError error = new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraCharacteristics.pigeon_newInstance'.", "");
                    Failure failure = new Failure(error);
                    listener.complete(new Outcome(failure));
                }
                return;
            }
            default: {
                // Any other kind completes a ResultListener for the CameraCharacteristicsKey
                // creation channel.
                ResultListener listener = (ResultListener) this.target;
                if (object instanceof List) {
                    List list = (List) object;
                    if (list.size() > 1) {
                        Object codeValue = list.get(0);
                        codeValue.getClass();
                        String code = (String) codeValue;
                        Object messageValue = list.get(1);
                        messageValue.getClass();
                        String message = (String) messageValue;
                        String details = (String) list.get(2);
                        ChannelError error = new ChannelError(code, message, details);
                        Failure failure = new Failure(error);
                        listener.complete(new Outcome(failure));
                    } else {
                        EmptyValue empty = EmptyValue.INSTANCE;
                        listener.complete(new Outcome(empty));
                    }
                } else {
                    ChannelError error = new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraCharacteristicsKey.pigeon_newInstance'.", "");
                    Failure failure = new Failure(error);
                    listener.complete(new Outcome(failure));
                }
                return;
            }
        }
    }

    /**
     * Answers activity method calls by name; each known name replies once through the result, and
     * unknown names reply notImplemented.
     */
    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
        MainActivity mainActivity = (MainActivity) this.target;
        call.getClass();
        String method = call.method;
        Intent launchIntentForPackage = null;
        switch (method) {
            case "systemAkzent":
                // The accent colour resource is only available from API level S (31); older
                // devices get a null success.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    Integer accentColor = mainActivity.getColor(android.R.color.system_accent1_500);
                    ((ResultReply) result).success(accentColor);
                    return;
                }
                ((ResultReply) result).success(null);
                return;
            case "setzeScreenshotSperre": {
                Boolean enabledArg = (Boolean) call.argument("an");
                // When the "an" argument is missing the flag defaults to true.
                boolean secure = enabledArg != null ? enabledArg.booleanValue() : true;
                // The flag change is posted to the UI thread, and TRUE is sent without waiting for
                // that task to run.
                mainActivity.runOnUiThread(new SecureFlagTask(secure, mainActivity));
                ((ResultReply) result).success(Boolean.TRUE);
                return;
            }
            case "teile": {
                String text = (String) call.argument("text");
                // A null or empty "text" starts nothing and replies FALSE.
                if (text != null && text.length() != 0) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", text);
                    // The chooser title comes from the "titel" argument, which may be null.
                    mainActivity.startActivity(Intent.createChooser(intent, (CharSequence) call.argument("titel")));
                    ((ResultReply) result).success(Boolean.TRUE);
                    return;
                }
                ((ResultReply) result).success(Boolean.FALSE);
                return;
            }
            case "oeffneApp": {
                String packageName = (String) call.argument("paket");
                if (packageName != null) {
                    launchIntentForPackage = mainActivity.getPackageManager().getLaunchIntentForPackage(packageName);
                }
                // A null package name or a package with no launch intent both reply FALSE without
                // starting anything.
                if (launchIntentForPackage == null) {
                    ((ResultReply) result).success(Boolean.FALSE);
                    return;
                }
                mainActivity.startActivity(launchIntentForPackage);
                ((ResultReply) result).success(Boolean.TRUE);
                return;
            }
            default:
                // Breaking out of the switch leads to the notImplemented reply below.
                break;
        }
        ((ResultReply) result).notImplemented();
    }

    /**
     * General constructor; kind must match the interface through which the instance will be
     * called.
     */
    public ChannelDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public ListenableFuture apply(Object input) {
        // Delegates to the ContinuationHandler target and casts its result to a ListenableFuture.
        return (ListenableFuture) ((ContinuationHandler) this.target).invoke(input);
    }
}
