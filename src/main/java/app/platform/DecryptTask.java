/*
 * Runs one AEAD decryption off the calling thread and posts the outcome to a Handler taken from
 * the result holder, so the callback runs on that Handler's thread.
 */
package app.platform;

import android.os.Handler;

import javax.crypto.AEADBadTagException;

// Führt die Krypto-Operation im Hintergrund aus und meldet das Ergebnis über den Handler
public final class DecryptTask implements Runnable {
  public final int mode;
  public final byte[] nonce;
  public final byte[] ciphertext;
  public final byte[] aad;
  public final byte[] tag;
  public final Object resultHandler;
  public final a5.j_2 callback;

  public DecryptTask(int mode, byte[] nonce, byte[] ciphertext, byte[] aad, byte[] tag,
      Object resultHandler, a5.j_2 callback) {
    this.mode = mode;
    this.nonce = nonce;
    this.ciphertext = ciphertext;
    this.aad = aad;
    this.tag = tag;
    this.resultHandler = resultHandler;
    this.callback = callback;
  }

  @Override
  public final void run() {
    // The Handler comes from the holder's extra field. This cast runs before the try, so if it
    // fails nothing is posted.
    Handler handler = (Handler) ((app.bridge2.ChannelHandler) resultHandler).extra;
    try {
      byte[] klartext = android.support.v4.media.session.a_2.b(
          mode, nonce, ciphertext, aad, tag);
      // On success, DispatchTask kind 1 hands the plaintext bytes to callback.c.
      handler.post(new DispatchTask(callback, 1, klartext));
    } catch (AEADBadTagException e) {
      handler.post(
          new a1.d_2(24, callback));
    } catch (Throwable e) {
      handler.post(new DispatchTask(callback, 2, e));
    }
  }
}
