// Stand-in for the bundled helpers merged under this name: Kotlin's listOf (pigeon's wrapResult) and CallbackToFutureAdapter.getFuture. Also the app's AES-GCM step (b).
package android.support.v4.media.session;

import java.util.Collections;
import java.util.List;

public final class a_2 {
    private a_2() {}

    /** A one-element list, as pigeon wraps a successful result. */
    public static List q(Object value) {
        return Collections.singletonList(value);
    }

    /** Runs the resolver with a fresh completer and returns the future it finishes. */
    public static com.google.common.util.concurrent.ListenableFuture n(app.concurrent.CompleterTask task) {
        concurrent.CallbackCompleter completer = new concurrent.CallbackCompleter();
        concurrent.CompletionHandle signal = new concurrent.CompletionHandle();
        completer.c = signal;
        completer.cancellationSignal = signal;
        concurrent.CompleterFuture future = new concurrent.CompleterFuture(completer);
        completer.b = future;
        try {
            Object tag = task.runTask(completer);
            if (tag != null) {
                completer.a = tag;
            }
        } catch (Exception e) {
            future.completeExceptionally(e);
        }
        return future;
    }

    /** One AES-GCM step: mode 1 encrypts, 2 decrypts; 12-byte nonce, 128-bit tag appended to the ciphertext. */
    public static byte[] b(int mode, byte[] data, byte[] key, byte[] nonce, byte[] aad) throws java.security.GeneralSecurityException {
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new javax.crypto.spec.SecretKeySpec(key, "AES"), new javax.crypto.spec.GCMParameterSpec(128, nonce));
        cipher.updateAAD(aad);
        return cipher.doFinal(data);
    }
}
