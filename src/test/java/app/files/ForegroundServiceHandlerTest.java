/*
 * Tests ForegroundServiceHandler, which is built from a receiver plus a kind or a second value and
 * offers several entry points: notifyListener, attachCompleter, applyOutputMode, apply, decrypt
 * and onComplete. Each test builds the receiver an entry point expects and checks the returned
 * value, the completion of a future or the receiver's changed state. Two helpers support this: one
 * wires a CallbackCompleter to its own CompleterFuture, and the other extracts the failure message
 * from a future.
 */
package app.files;

import static org.junit.Assert.*;

import app.bridge.ChannelDispatcher;
import app.bridge.FormatState;
import concurrent.CallbackCompleter;
import concurrent.CompleterFuture;
import core.*;
import gl.ColorSpaceMode;
import processing.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;
import javax.crypto.*;
import javax.crypto.spec.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ForegroundServiceHandlerTest {
    private static CallbackCompleter completer() {
        // The completer and its future reference each other, so completing one is visible through
        // the other's b.
        CallbackCompleter completer = new CallbackCompleter();
        completer.b = new CompleterFuture(completer);
        return completer;
    }

    /**
     * Fails the test if get succeeds, and otherwise returns the message of the exception that get
     * wraps.
     */
    private static String failure(Future future) {
        return assertThrows(ExecutionException.class, future::get).getCause().getMessage();
    }

    @Test
    public void notifyListenerPassesTheReceiverOn() {
        List<Object> seen = new ArrayList<>();
        CompletionCallback callback = new CompletionCallback();
        encoder.EncoderSurface surface = new encoder.EncoderSurface();
        // notifyListener passes the handler's receiver to the observer and ignores its own
        // argument, so seen holds the callback and the surface.
        new ForegroundServiceHandler(callback, 4, (camera.Observer) seen::add).notifyListener(null);
        new ForegroundServiceHandler(surface, 1, (camera.Observer) seen::add).notifyListener(null);
        assertEquals(List.of(callback, surface), seen);
    }

    @Test
    public void attachCompleterRoles() throws Exception {
        RecorderState processor = new RecorderState(new RecorderConfig(), Runnable::run);
        CallbackCompleter init = completer();
        // For a RecorderState with an output range, the tag is "Init GlRenderer", the completer
        // finishes with null and processor.a.a becomes true.
        assertEquals("Init GlRenderer", new ForegroundServiceHandler(processor, new OutputRange(2, 10)).attachCompleter(init));
        assertNull(init.b.get());
        assertTrue(processor.a.a.get());

        video.Recorder recorder = new video.Recorder(new audio.AudioSource(Runnable::run), new trace.SerialExecutor(Runnable::run));
        CallbackCompleter audio = completer();
        // For a Recorder with kind 3, both F's and I's callback executor become recorder.d, and an
        // error fed to the error handler's task becomes audioErrorCause and completes the
        // completer.
        assertEquals("audioEncodingFuture", new ForegroundServiceHandler(recorder, 3, null).attachCompleter(audio));
        assertSame(recorder.d, recorder.F.callbackExecutor);
        assertSame(recorder.d, recorder.I.callbackExecutor);
        Exception error = new Exception("mic");
        ((RecorderTask) ((common.AudioErrorHandler) recorder.F.callback).i).accept(error);
        assertSame(error, recorder.audioErrorCause);
        assertTrue(audio.b.isDone());

        AtomicReference ref = new AtomicReference();
        SurfaceRequest request = new SurfaceRequest(new android.util.Size(4, 4), null, true);
        // For a SurfaceRequest, the tag embeds the request's hash code and the completer is handed
        // to the reference argument.
        assertEquals("SurfaceRequest-surface-recreation(" + request.hashCode() + ")",
                new ForegroundServiceHandler(request, 2, ref).attachCompleter(audio));
        assertSame(audio, ref.get());
    }

    @Test
    public void applyOutputModeUsesYuvOnlyForHdrWithCameraTransform() {
        SurfaceProcessorImpl renderer = new SurfaceProcessorImpl();
        renderer.a.set(true);
        renderer.c = Thread.currentThread();
        SurfaceProcessor processor = new SurfaceProcessor(renderer, Runnable::run);
        SurfaceRequest hdr = new SurfaceRequest(null, new SurfaceRequest.DynamicRange(2, 10), false);
        // The HDR request with a camera-transform spec selects the YUV program; without the
        // transform it falls back to DEFAULT.
        new ForegroundServiceHandler(processor, 0, hdr).applyOutputMode(new OutputSpec(true));
        assertEquals(ColorSpaceMode.YUV, renderer.activeProgram);
        new ForegroundServiceHandler(processor, 0, hdr).applyOutputMode(new OutputSpec(false));
        assertEquals(ColorSpaceMode.DEFAULT, renderer.activeProgram);
        renderer.activeProgram = null;
        // When the mode is already DEFAULT, applying it again sets no program, so the field stays
        // null.
        new ForegroundServiceHandler(processor, 0, hdr).applyOutputMode(new OutputSpec(false));
        assertNull("same mode, same program", renderer.activeProgram);
    }

    @Test
    public void applyTakesASnapshotOrFails() throws Exception {
        camera.CaptureConfig config = new camera.CaptureConfig();
        config.b.values.put(camera.CaptureConfig.g, 80);
        ArrayList list = new ArrayList(List.of(config));
        FormatState sharing = new FormatState();
        capture.CaptureTask task = new capture.CaptureTask(new ChannelDispatcher(0, sharing));
        // Without a composite task on the shared format state, apply fails at once with the
        // pipeline message.
        assertEquals("Failed to take picture: pipeline is not ready.", failure(new ForegroundServiceHandler(task, 0, list).apply(null)));

        SurfaceProcessor processor = new SurfaceProcessor(new SurfaceProcessorImpl(), Runnable::run);
        sharing.v_3 = new tasks.CompositeTask(null, null, null, null, 0);
        sharing.v_3.j = processor;
        // With a processor in place the future stays pending, and the queued snapshot carries the
        // config's JPEG quality of 80.
        assertFalse(new ForegroundServiceHandler(task, 0, list).apply(null).isDone());
        assertEquals(80, processor.pendingSnapshots.get(0).jpegQuality);
        processor.released = true;
        // A released processor makes apply fail with the renderer message instead of queuing a
        // snapshot.
        assertEquals("Failed to snapshot: OpenGLRenderer not ready.", failure(new ForegroundServiceHandler(task, 0, list).apply(null)));
    }

    @Test
    public void decryptUsesTheKeyHoldersAssociatedData() throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(new byte[16], "AES"), new GCMParameterSpec(128, new byte[12]));
        cipher.updateAAD("ad".getBytes());
        byte[] sealed = cipher.doFinal("hallo".getBytes());
        // The input holds 12 leading bytes followed by the sealed ciphertext with its tag, and
        // AeadCipher gets the same key bytes that sealed it.
        byte[] input = new byte[12 + sealed.length];
        System.arraycopy(sealed, 0, input, 12, sealed.length);
        common.AeadCipher aead = new common.AeadCipher(new byte[16]);
        assertArrayEquals("hallo".getBytes(), (byte[]) new ForegroundServiceHandler(aead, 0, new common.KeyHolder("ad".getBytes())).decrypt(new cipher.CipherInput(input)));
        // A key holder with no associated data does not match "ad", so the GCM tag check fails.
        assertThrows(AEADBadTagException.class, () -> new ForegroundServiceHandler(aead, 0, new common.KeyHolder(null)).decrypt(new cipher.CipherInput(input)));
    }

    @Test
    public void onCompleteClearsPendingThenForwards() {
        results.PendingResult owner = new results.PendingResult();
        owner.a = true;
        List<Object> seen = new ArrayList<>();
        // onComplete clears owner.a before calling the callback, so the callback reads false.
        new ForegroundServiceHandler(owner, 0, (results.ResultCallback) r -> seen.add(owner.a)).onComplete(null);
        assertEquals(List.of(false), seen);
    }
}
