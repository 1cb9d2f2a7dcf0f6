/*
 * Backs many unrelated roles with one class: the int kind chosen at construction decides what the
 * four untyped slots hold, and each method casts the slots to the types its role expects. The
 * roles shown include a fragment store, a wrapper around a platform action-mode callback, an
 * AES-GCM encryptor whose key is kept wrapped in shared preferences, callbacks that finish or fail
 * a secure-storage migration, a camera surface processing node, recorder audio and video
 * consumers, builders for crypto parameters and keys, and a converter from accessibility string
 * attributes to spans. A method written for one role only works on an instance built by that
 * role's constructor, or on one whose slots were filled by that role's setters.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Bundle;
import android.security.identity.IdentityCredential;
import android.text.SpannableString;
import android.text.style.LocaleSpan;
import android.text.style.TtsSpan;
import android.text.style.URLSpan;
import android.util.Base64;
import android.util.Log;
import android.util.Size;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import io.flutter.embedding.engine.FlutterJNI;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;

import j0.c1_2;
import j0.e2_2;
import j0.v0_2;
import j0.z1_2;

import java.io.File;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import n.b2_2;

import p2.r0_2;
import p2.x0_2;

import w5.l1_2;
import w5.m1_2;

import app.camerax.support.CameraTask;

public final class StateHolder implements a5.m_2, b5.e_2, n1.k_2 {
  // Selects the role of this instance; what the four slots below hold depends on it.
  public final int kind;
  /**
   * Four general-purpose slots whose meaning depends on kind; each role's constructor, setters and
   * methods must agree on which slot holds which object.
   */
  public Object primary;
  public Object secondary;
  public Object tertiary;
  public Object quaternary;

  /**
   * Pre-fills slots with empty collections for roles that only need fresh containers; the
   * constructors further down cover roles that take their state from arguments.
   */
  public StateHolder(int kind) {
    this.kind = kind;
    switch (kind) {
      case 15:
      primary = new ArrayList<>();
      secondary = new HashMap<>();
      tertiary = new HashMap<>();
      return;
      // Holds a set plus two o0.k_2 instances, built with arguments 25 and 24.
      case 18:
      {
        o0.k_2 first = new o0.k_2(25);
        o0.k_2 second = new o0.k_2(24);
        primary = new HashSet<>();
        secondary = first;
        tertiary = second;
        return;
      }
      // Every other kind gets four maps; registerParser reads secondary and
      // registerParameterParser reads quaternary.
      default:
      primary = new HashMap<>();
      secondary = new HashMap<>();
      tertiary = new HashMap<>();
      quaternary = new HashMap<>();
      return;
    }
  }

  /**
   * The mode wrapper comes from getActionModeWrapper, so the same mode always maps to the same
   * wrapper, while the menu item gets a new wrapper on every click.
   */
  public boolean dispatchActionItemClicked(l.a_2 mode, MenuItem item) {
    ActionMode.Callback callback = (ActionMode.Callback) primary;
    Context context = (Context) secondary;
    return callback.onActionItemClicked(getActionModeWrapper(mode),
        new m.u_2(context, (c2.a_2) item));
  }

  /**
   * Menu wrappers are cached in the quaternary map keyed by the original menu, so a repeated
   * create for the same menu hands the callback the same wrapper object.
   */
  public boolean dispatchCreateActionMode(l.a_2 mode, Menu menu) {
    ActionMode.Callback callback = (ActionMode.Callback) primary;
    Context context = (Context) secondary;
    l.e_2 wrapper = getActionModeWrapper(mode);
    r1.j_2 wrappedMenus = (r1.j_2) quaternary;
    Menu wrappedMenu = (Menu) wrappedMenus.get(menu);
    // Cache miss: wrap the menu once and remember it for later dispatches.
    if (wrappedMenu == null) {
      wrappedMenu = new m.c0_2(context, (m.n_2) menu);
      wrappedMenus.put(menu, wrappedMenu);
    }
    return callback.onCreateActionMode(wrapper, wrappedMenu);
  }

  /**
   * Maps the capture error code to a message: 1 is a failure to save the file, 2 a framework
   * failure, 3 a closed camera, 4 a use case bound to an invalid camera, and any other code the
   * generic message. The message is posted through the proxy API before the exception is passed on
   * to the callback.
   */
  public void onImageCaptureError(c1_2 exception) {
    m1_2 proxyApi = (m1_2) tertiary;
    int errorCode = exception.h;
    w5.h0_2 callback = (w5.h0_2) secondary;
    String message = errorCode != 1 ? errorCode != 2 ? errorCode != 3 ? errorCode != 4 ? "An unknown error has occurred while attempting to take a picture. Check the logs for more details." : "The ImageCapture use case was bound to an invalid camera by the Flutter camera plugin. If you see this error, please file an issue if you cannot find one that already exists: https://github.com/flutter/flutter/issues/." : "Image capture failed due to the camera being closed." : "The camera framework failed to fulfill the image capture request." : "An error occurred while attempting to save the captured image to a file.";
    proxyApi.b.a.q(new w5.a_2(proxyApi, 2, message));
    l1_2.a(exception, callback);
  }

  /**
   * Success callback of a biometric authentication. For kind 3 it finishes a
   * biometric-to-biometric migration using the cipher that the authentication unlocked (primary).
   * The data to migrate is in secondary, the old key handler in tertiary and the migration context
   * in quaternary.
   */
  @Override
  public void a(BiometricPrompt.AuthenticationResult authenticationResult) {
    switch (this.kind) {
      case 3:
      HashMap originalData = (HashMap) secondary;
      a5.b_2 biometricImpl = (a5.b_2) quaternary;
      StateHolder view = biometricImpl.m;
      a5.f_2 cryptoImpl = biometricImpl.n;

      try {
        Log.d("FlutterSecureStorage", "Step 4/8: Initializing current biometric cipher...");

        // The target algorithm, preferences and context are read from the migration context up
        // front, so every later step works with the same values.
        j4.e0_2 algorithm = biometricImpl.l;
        SharedPreferences prefs = biometricImpl.j;
        Context context = cryptoImpl.b;

        // Initialize current algorithm's cipher
        b5.e_2 newCipher = cryptoImpl.e.k(cryptoImpl.b, (Cipher) primary);

        // With no stored entries, encryption is skipped, but the backup is still deleted, the
        // markers still updated and the old key still removed.
        if (originalData.isEmpty()) {
          Log.i("FlutterSecureStorage", "Step 5/8: No data to encrypt, skipping...");
        } else {
          Log.d("FlutterSecureStorage", "Step 5/8: Encrypting all data with current biometric cipher...");
          // Re-encrypt all data using current algorithm's cipher
          a5.f_2.e(originalData, prefs, newCipher);
        }

        // After successful re-encryption, delete pending migration backup
        Log.d("FlutterSecureStorage", "Step 6/8: Deleting backup after successful re-encryption...");
        f0.i_2.m(prefs, biometricImpl.k, algorithm, cryptoImpl.a.c);

        // Update algorithm markers
        Log.d("FlutterSecureStorage", "Step 7/8: Updating algorithm markers to current...");
        cryptoImpl.A(algorithm);

        // Delete old biometric keys from KeyStore
        Log.d("FlutterSecureStorage", "Step 8/8: Deleting old biometric AES key from Android KeyStore...");

        // Old key removal only runs when the key handler's e() reports true, and a failure there
        // is only logged, so the migration still completes and reports success.
        if (cryptoImpl.e.e()) {
          try {
            cryptoImpl.e.l(context).n();
            ((b5.e_2) tertiary).d(context);
            Log.d("FlutterSecureStorage", "Old key deleted from KeyStore");
          } catch (Exception e) {
            Log.w("FlutterSecureStorage", "Failed to delete old key from KeyStore (may not exist)", e);
          }
        }

        // Update runtime state: switch to new biometric cipher
        cryptoImpl.d = newCipher;

        // Reached only after all earlier steps returned without throwing, which is also why the
        // runtime cipher switch just above comes last.
        Log.i("FlutterSecureStorage", "Biometric→Biometric migration WITH BACKUP completed! Data now uses new biometric cipher.");
        Log.i("FlutterSecureStorage", "Migrated " + originalData.size() + " data items with new biometric algorithm.");

        // Now call original callback
        view.a(null);

      } catch (Exception e) {
        // Any exception from steps 4 to 8 is reported to the view; cryptoImpl.d keeps its previous
        // cipher because that assignment is the last step in the try block.
        Log.e("FlutterSecureStorage", "Failed to complete migration after second authentication", e);
        view.p(e);
      }
      
      break;
      // Other kinds: primary is the previous algorithm and secondary the caller's callback; z
      // resets state for that algorithm before success is reported.
      default:
      a5.m_2 callback = (a5.m_2) secondary;
      Log.i("FlutterSecureStorage", "Data migration completed successfully!");
      a5.f_2.z((j4.e0_2) primary);
      callback.a(null);
      
      break;
    }
  }

  @Override
  public void p(Exception e) {
    switch (this.kind) {
      // A failed second authentication aborts the kind 3 migration, and the view receives a
      // wrapping exception that keeps the original cause.
      case 3:
      Log.e("FlutterSecureStorage", "Second biometric authentication failed for migration", e);
      StateHolder view = ((a5.b_2) quaternary).m;
      view.p(new Exception("Migration cancelled: Second biometric authentication failed", e));
      
      break;
      // When the storage options' d flag (logged as resetOnError) is set, all data is deleted
      // through storage.d and the algorithm state is reset, with the callback handed to storage.d.
      // Otherwise the callback gets an exception whose message includes the tertiary text
      // describing the algorithm change.
      default:
      a5.m_2 callback = (a5.m_2) secondary;
      j4.e0_2 oldAlgorithm = (j4.e0_2) primary;
      Log.e("FlutterSecureStorage", "Data migration failed: " + e.getMessage(), e);
      a5.f_2 storage = (a5.f_2) quaternary;
      if (storage.a.d) {
        Log.w("FlutterSecureStorage", "resetOnError is enabled. Deleting all data as fallback...");
        storage.d(oldAlgorithm, callback);
        a5.f_2.z(oldAlgorithm);
      } else {
        Log.e("FlutterSecureStorage", "Set resetOnError=true to automatically delete data after migration failure.");
        String errorMessage = x0_2.j("Migration failed after algorithm change (", (String) tertiary, "). Enable resetOnError=true or call deleteAll().");
        callback.p(new Exception(errorMessage, e));
      }
      
      break;
    }
  }

  // Output is the 12-byte IV followed by the ciphertext and tag.
  @Override
  public byte[] c(byte[] plaintext) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
    // A fresh random 12-byte IV is drawn for every call and the cipher is re-initialized with it,
    // because GCM must never reuse an IV under the same key. Example: a 5-byte plaintext yields 12
    // + 5 + 16 = 33 output bytes.
    byte[] iv = new byte[12];
    ((SecureRandom) tertiary).nextBytes(iv);
    // A 128-bit tag means doFinal appends 16 tag bytes after the ciphertext.
    GCMParameterSpec params = new GCMParameterSpec(128, iv);
    ((Cipher) secondary).init(Cipher.ENCRYPT_MODE, (SecretKeySpec) quaternary, params);
    byte[] ciphertextAndTag = ((Cipher) secondary).doFinal(plaintext);
    // Prefixing the IV lets f recover it from the first 12 bytes without any separate storage.
    byte[] ivAndCiphertextAndTag = new byte[(iv.length + ciphertextAndTag.length)];
    System.arraycopy(iv, 0, ivAndCiphertextAndTag, 0, iv.length);
    System.arraycopy(ciphertextAndTag, 0, ivAndCiphertextAndTag, iv.length, ciphertextAndTag.length);
    return ivAndCiphertextAndTag;
  }

  /**
   * Removes the wrapped AES key entry from the preferences named by primary; apply writes
   * asynchronously. A later kind 6 construction on the same preferences then finds no entry and
   * generates a new key, so values encrypted under the old key can no longer be decrypted.
   */
  @Override
  public void d(Context context) {
    context.getSharedPreferences((String) primary, Context.MODE_PRIVATE).edit().remove("BVGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK").apply();
  }

  @Override
  public void l() {
    ((t1.i_2) primary).a(null);
  }

  /**
   * Consumes encoded audio data. Each path closes encodedData once: it is dropped when audio is
   * off (l0 == 3), queued or dropped while the muxer is not yet running (D null), and written
   * through Q otherwise.
   */
  @Override
  public void b(n1.h_2 encodedData) {
    try {
      g1.g_2 muxerOutputSegment = (g1.g_2) tertiary;
      g1.j0_2 recorder = (g1.j0_2) quaternary;
      if (recorder.l0 != 3) {
        if (recorder.D == null) {
          // While the recording is not stopping, audio is queued in X, and the muxer is started
          // only once W is present; the log calls it the video keyframe.
          if (!recorder.s) {
            // The data is queued wrapped in n1.f_2 because the original buffer is closed at the
            // end of this branch.
            recorder.X.b(new n1.f_2(encodedData));
            if (recorder.W != null) {
              t0.g_2.j("Recorder", "Received audio data. Starting muxer...");
              recorder.J(muxerOutputSegment);
            } else {
              t0.g_2.j("Recorder", "Cached audio data while we wait for video keyframe before starting muxer.");
            }
          } else {
            t0.g_2.j("Recorder", "Drop audio data since recording is stopping.");
          }
          encodedData.close();
          return;
        }
        try {
          recorder.Q(encodedData, muxerOutputSegment);
        } catch (Throwable writeFailure) {
          try {
            encodedData.close();
          } catch (Throwable closeFailure) {
            writeFailure.addSuppressed(closeFailure);
          }
          throw writeFailure;
        }
        encodedData.close();
        return;
      }
      encodedData.close();
      b2_2.b("Audio is not enabled but audio encoded data is being produced.");
    } catch (Throwable thrown) {
      // Rethrows any throwable, checked or not, without wrapping it, because this interface method
      // declares no checked exceptions.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void e(n1.g_2 encodedData) {
    // Video data is forwarded to the secondary consumer only while the recorder's Y field is null.
    if (((g1.j0_2) quaternary).Y == null) {
      ((a1.h_2) secondary).accept(encodedData);
    }
  }

  @Override
  public byte[] f(byte[] nonceAndCiphertextAndTag) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
    // Expects the layout made by c: the first 12 bytes are the IV and the rest is ciphertext plus
    // 16-byte tag. Example: 33 input bytes give 21 bytes to decrypt and a 5-byte plaintext. Input
    // shorter than 12 bytes makes arraycopy throw, and a tag mismatch throws AEADBadTagException,
    // a BadPaddingException.
    byte[] iv = new byte[12];
    System.arraycopy(nonceAndCiphertextAndTag, 0, iv, 0, iv.length);
    byte[] ciphertextAndTag = new byte[(nonceAndCiphertextAndTag.length - iv.length)];
    System.arraycopy(nonceAndCiphertextAndTag, iv.length, ciphertextAndTag, 0, ciphertextAndTag.length);
    GCMParameterSpec params = new GCMParameterSpec(128, iv);
    ((Cipher) secondary).init(Cipher.DECRYPT_MODE, (SecretKeySpec) quaternary, params);
    byte[] plaintext = ((Cipher) secondary).doFinal(ciphertextAndTag);
    return plaintext;
  }

  @Override
  public void g(d1.d_2 callback) {
    ((g1.j0_2) quaternary).J = callback;
  }

  public void releaseSession() {
    ((z0.f_2) primary).f();
    t0.g_2.J(new z0.d_2(3, this));
  }

  /**
   * Parsers are keyed by the serialization type j4.d0_2 together with the parser's serialization
   * name. Registering an equal parser again does nothing, equality is checked in both directions,
   * and a non-equal one for a taken key is reported through v.a_2.g without replacing the existing
   * one.
   */
  public void registerParser(j4.c_2 parser) throws GeneralSecurityException {
    q4.a_2 localSerializationName = parser.a;
    Class keyClass = j4.d0_2.class;
    j4.h0_2 key = new j4.h0_2(keyClass, localSerializationName);
    HashMap parsers = ((HashMap) secondary);
    if (!parsers.containsKey(key)) {
      parsers.put(key, parser);
      return;
    }
    j4.c_2 existingParser = (j4.c_2) parsers.get(key);
    if ((existingParser.equals(parser)) && (parser.equals(existingParser))) {
      return;
    }
    v.a_2.g(key, "Attempt to register non-equal parser for already existing object of type: ");
  }

  /**
   * Same registration rules as registerParser, but for parameter parsers keyed by j4.e0_2 and
   * stored in the quaternary map.
   */
  public void registerParameterParser(j4.r_2 parser) throws GeneralSecurityException {
    q4.a_2 localSerializationName = parser.a;
    Class keyClass = j4.e0_2.class;
    j4.h0_2 key = new j4.h0_2(keyClass, localSerializationName);
    HashMap parsers = ((HashMap) quaternary);
    if (!parsers.containsKey(key)) {
      parsers.put(key, parser);
      return;
    }
    j4.r_2 existingParser = (j4.r_2) parsers.get(key);
    if ((existingParser.equals(parser)) && (parser.equals(existingParser))) {
      return;
    }
    v.a_2.g(key, "Attempt to register non-equal parser for already existing object of type: ");
  }

  @SuppressWarnings("unchecked")
  public a1.l_2 attachOutputs(z0.c_2 config) {
    z0.f_2 processor = (z0.f_2) primary;

    t0.g_2.e();
    String prefix = x0_2.j("[", (String) quaternary, "] ");
    String processorName = String.valueOf(processor);
    z0.n_2 inputEdge = config.a;
    List outputConfigs = config.b;
    t0.g_2.j("SurfaceProcessorNode", prefix + "SurfaceProcessorNode Transform (Processor=" + processorName + "\n   inputEdge = " + inputEdge);
    for (Iterator i = outputConfigs.iterator(); i.hasNext();) {
      b1.b_2 outputConfig = (b1.b_2) i.next();
      t0.g_2.j("SurfaceProcessorNode", "   outputConfig = " + outputConfig);
    }

    // Create output surfaces for edges.
    tertiary = new a1.l_2(0);
    for (b1.b_2 outputConfig : (List<b1.b_2>) outputConfigs) {
      AbstractMap outputs = (a1.l_2) tertiary;
      Rect cropRect = outputConfig.d;
      int rotationDegrees = outputConfig.f;
      boolean mirroring = outputConfig.g;
      // The output transform starts from the input edge's matrix and is followed by the mapping
      // from crop rect to output size with the config's rotation and mirroring applied.
      Matrix matrix = new Matrix(inputEdge.b);
      RectF cropRectF = new RectF(cropRect);
      Size size = outputConfig.e;
      matrix.postConcat(s0.p_2.a(cropRectF, s0.p_2.j(size), rotationDegrees, mirroring));
      f0.i_2.c(s0.p_2.e(s0.p_2.i(rotationDegrees, s0.p_2.g(cropRect)), size));
      // The output crop covers the whole output buffer because the crop was already applied by the
      // transform above.
      Rect outputCropRect = new Rect(0, 0, size.getWidth(), size.getHeight());
      i4.a_2 builder = inputEdge.g.b();
      builder.i = size;
      p0.m_2 streamSpec = builder.c();
      // Output rotation is the input rotation minus the config rotation, and mirroring is set when
      // input and config mirroring differ. Example: input rotation 90 and config rotation 90 give
      // 0; input mirrored with config mirrored gives false.
      z0.n_2 surfaceOutputEdge = new z0.n_2(outputConfig.b, outputConfig.c, streamSpec, matrix, false, outputCropRect, inputEdge.i - rotationDegrees, -1, (inputEdge.e != mirroring));
      outputs.put(outputConfig, surfaceOutputEdge);
    }

    // Hand the input edge's surface to the processor.
    e2_2 surfaceRequest = inputEdge.d((p0.d0_2) secondary, true);
    // When the processor's e flag is set, the request is handled by c() instead of being passed to
    // the processor.
    if (processor.e.get()) {
      surfaceRequest.c();
    } else {
      processor.b(new CameraTask(processor, 3, surfaceRequest), new z1_2(surfaceRequest, 1));
    }

    // Connect ProcessingNode output to SurfaceNodes input
    for (Map.Entry entry : (Set<Map.Entry>) ((a1.l_2) tertiary).entrySet()) {
      connectOutput(inputEdge, entry);
      ((z0.n_2) entry.getValue()).a(new a1.g_2(this, inputEdge, entry, 17));
    }

    // Update outputSurfaceToNodeOutput when the output edges closed.
    a1.l_2 outputs = (a1.l_2) tertiary;
    inputEdge.o.add(new g1.z_2(5, outputs));
    return (a1.l_2) tertiary;
  }

  /**
   * Links one output edge to its target node. The camera is passed in the surface output config
   * only when the input edge's c flag is set. The j flag is checked and then set, so connecting
   * the same output edge a second time fails the "linked once" check. The surface is created
   * asynchronously, and x0.a_2 receives the result.
   */
  public void connectOutput(z0.n_2 inputEdge, Map.Entry entry) {
    z0.n_2 outputEdge = (z0.n_2) entry.getValue();
    t0.g_2.j("SurfaceProcessorNode", "     -> outputEdge = " + outputEdge);
    Size size = inputEdge.g.a;
    Rect cropRect = ((b1.b_2) entry.getKey()).d;
    p0.d0_2 outputSurface = inputEdge.c ? (p0.d0_2) secondary : null;
    int rotationDegrees = ((b1.b_2) entry.getKey()).f;
    boolean mirroring = ((b1.b_2) entry.getKey()).g;
    j0.i_2 surfaceOutConfig = new j0.i_2(size, cropRect, outputSurface, rotationDegrees, mirroring);
    int format = ((b1.b_2) entry.getKey()).c;
    t0.g_2.e();
    outputEdge.b();
    f0.i_2.g("Consumer can only be linked once.", !outputEdge.j);
    outputEdge.j = true;
    z0.m_2 targetNode = outputEdge.l;
    u0.f_2.a(u0.f_2.g(targetNode.c(), new z0.l_2(outputEdge, targetNode, format, surfaceOutConfig, null), z.x_2.w()), new x0.a_2(this, outputEdge), z.x_2.w());
  }

  /**
   * The cast to T is erased at runtime, so the original throwable propagates unchanged; the
   * RuntimeException return type only lets callers write throw sneakyThrow(t).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Leaves all four slots null and ignores marker; builder roles then fill the slots through
   * setters before calling a build method.
   */
  public StateHolder(int kind, boolean marker) {
    this.kind = kind;
  }

  /**
   * Returns null after reporting through b2_2.f when parameters or key material are missing, or
   * when a key length differs from the parameters. An ID requirement must be present exactly when
   * the parameters demand one. NO_PREFIX uses the fixed prefix j4.q_2.a, while TINK and CRUNCHY
   * derive the prefix from the ID.
   */
  public AesCtrHmacAeadKey buildAesCtrHmacAeadParams() {
    AesCtrHmacAeadParameters params = (AesCtrHmacAeadParameters) primary;
    if ((params == null)) {
      b2_2.f("Cannot build without parameters");
      return null;
    }

    // The AES and HMAC key materials are read from secondary and tertiary, and the optional ID
    // comes from quaternary.
    v0_2 aesKeyMaterial = (v0_2) secondary;
    v0_2 hmacKeyMaterial = (v0_2) tertiary;
    if ((aesKeyMaterial == null) || (hmacKeyMaterial == null)) {
      b2_2.f("Cannot build without key material");
      return null;
    }

    if ((params.aesKeySizeBytes != ((q4.a_2) aesKeyMaterial.i).a.length)) {
      b2_2.f("AES key size mismatch");
      return null;
    }
    if ((params.hmacKeySizeBytes != ((q4.a_2) hmacKeyMaterial.i).a.length)) {
      b2_2.f("HMAC key size mismatch");
      return null;
    }

    if ((params.hasIdRequirement()) && (((Integer) quaternary == null))) {
      b2_2.f("Cannot create key without ID requirement with parameters with ID requirement");
      return null;
    }

    if (!params.hasIdRequirement() && (((Integer) quaternary != null))) {
      b2_2.f("Cannot create key with ID requirement with parameters without ID requirement");
      return null;
    }

    AesVariant variant = params.variant;
    q4.a_2 outputPrefix;
    if ((variant == AesVariant.NO_PREFIX)) {
      outputPrefix = j4.q_2.a;
    } else if ((variant == AesVariant.TINK)) {
      outputPrefix = j4.q_2.a((Integer) quaternary);
    } else if ((variant == AesVariant.CRUNCHY)) {
      outputPrefix = j4.q_2.b((Integer) quaternary);
    } else {
      z3.f_2.b(params.variant, "Unknown AesCtrHmacAeadParameters.Variant: ");
      return null;
    }

    return new AesCtrHmacAeadKey(params, (v0_2) secondary, (v0_2) tertiary, outputPrefix, (Integer) quaternary);
  }

  /**
   * Reads key size from quaternary, IV size from primary, tag size from secondary and variant from
   * tertiary; the first unset value is reported and null is returned. Example: setKeySize(16),
   * setDefaultIvSize() and setDefaultTagSize() plus a variant give parameters (16, 12, 16,
   * variant).
   */
  public AesGcmParameters buildAesGcmParams() {
    if (((Integer) quaternary == null)) {
      b2_2.f("Key size is not set");
      return null;
    }
    if (((Integer) primary == null)) {
      b2_2.f("IV size is not set");
      return null;
    }
    if (((AesVariant) tertiary == null)) {
      b2_2.f("Variant is not set");
      return null;
    }
    if (((Integer) secondary == null)) {
      b2_2.f("Tag size is not set");
      return null;
    }
    return new AesGcmParameters((Integer) quaternary, (Integer) primary, (Integer) secondary, (AesVariant) tertiary);
  }

  /**
   * Same slots as the GCM builder, checked in a different order: key size, variant, IV size, then
   * tag size.
   */
  public AesEaxParameters buildAesEaxParams() {
    if ((Integer) quaternary == null) {
      b2_2.f("Key size is not set");
      return null;
    }

    if ((AesVariant) tertiary == null) {
      b2_2.f("Variant is not set");
      return null;
    }

    if ((Integer) primary == null) {
      b2_2.f("IV size is not set");
      return null;
    }

    if ((Integer) secondary == null) {
      b2_2.f("Tag size is not set");
      return null;
    }

    return new AesEaxParameters((Integer) quaternary, (Integer) primary, (Integer) secondary, (AesVariant) tertiary);
  }

  /**
   * Default IV is 12 bytes, the size GCM handles without extra derivation.
   */
  public void setDefaultIvSize() {
    primary = 12;
  }

  /**
   * Only 12 or 16 bytes are accepted; for example 8 throws before primary is touched, so an
   * earlier IV size stays in place.
   */
  public void setIvSize(int ivSize) throws GeneralSecurityException {
    if (!((ivSize == 12) || (ivSize == 16))) {
      throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", new Object[] {ivSize}));
    }
    primary = ivSize;
  }

  /**
   * Both branches accept only 16, 24 or 32 bytes (AES-128, -192 and -256) and store the size in
   * quaternary, where the build methods read it.
   */
  public void setKeySize(int keySize) throws InvalidAlgorithmParameterException {
    switch (this.kind) {
      case 1:

      if (!((keySize == 16) || (keySize == 24) || (keySize == 32))) {
        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", new Object[] {keySize}));
      }
      quaternary = keySize;
      
      break;
      default:

      if (!((keySize == 16) || (keySize == 24) || (keySize == 32))) {
        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", new Object[] {keySize}));
      }
      quaternary = keySize;
      
      break;
    }
  }

  // Stores the state under the key, or removes it when the state is null; returns the previous value.
  public Bundle setSavedState(String who, Bundle state) {
    HashMap savedState = (HashMap) tertiary;
    if (state != null) {
      return (Bundle) savedState.put(who, state);
    }
    return (Bundle) savedState.remove(who);
  }

  /**
   * 16 bytes is a 128-bit authentication tag; both branches write it to secondary.
   */
  public void setDefaultTagSize() {
    switch (this.kind) {
      case 1:
      secondary = 16;
      
      break;
      default:
      secondary = 16;
      
      break;
    }
  }

  /**
   * Slot use differs from the AES builders: quaternary is key size, primary tag size, secondary
   * hash type and tertiary variant. Unset values return null. Key sizes under 16 bytes and tags
   * under 10 bytes throw. The tag may not exceed the digest length: 20 for SHA1, 28 for SHA224, 32
   * for SHA256, 48 for SHA384, 64 for SHA512. Example: SHA256 with tag 32 passes, tag 33 throws.
   */
  public k4.j_2 buildHmacKey() throws GeneralSecurityException {
    if (((Integer) quaternary == null)) {
      b2_2.f("key size is not set");
      return null;
    }
    if (((Integer) primary == null)) {
      b2_2.f("tag size is not set");
      return null;
    }
    if (((k4.h_2) secondary == null)) {
      b2_2.f("hash type is not set");
      return null;
    }

    if (((k4.i_2) tertiary == null)) {
      b2_2.f("variant is not set");
      return null;
    }

    if (((Integer) quaternary).intValue() < 16) {
      throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; must be at least 16 bytes", (Integer) quaternary));
    }

    Integer tagSizeValue = (Integer) primary;
    int tagSize = tagSizeValue;
    k4.h_2 hashType = (k4.h_2) secondary;
    if ((tagSize < 10)) {
      throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSizeValue));
    }

    if ((hashType == k4.h_2.b)) {
      if ((tagSize > 20)) {
        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSizeValue));
      }
    } else if ((hashType == k4.h_2.c)) {
      if ((tagSize > 28)) {
        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSizeValue));
      }
    } else if ((hashType == k4.h_2.d)) {
      if ((tagSize > 32)) {
        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSizeValue));
      }
    } else if ((hashType == k4.h_2.e)) {
      if ((tagSize > 48)) {
        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSizeValue));
      }
    } else {
      // Any hash type other than the five handled here returns null instead of throwing.
      if ((hashType != k4.h_2.f)) {
        b2_2.f("unknown hash type; must be SHA256, SHA384 or SHA512");
        return null;
      }
      if ((tagSize > 64)) {
        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSizeValue));
      }
    }

    return new k4.j_2((Integer) quaternary, (Integer) primary, (k4.i_2) tertiary, (k4.h_2) secondary);
  }

  /**
   * Kind 16: the preferences file name and aliases go to primary and secondary, the options to
   * tertiary and the store name to quaternary.
   */
  public StateHolder(String prefsFileName, String[] aliases, String storeName, q5.p_2 options) {
    kind = 16;
    primary = prefsFileName;
    secondary = aliases;
    quaternary = storeName;
    tertiary = options;
  }

  /**
   * Kind 14 state used by the dispatch methods: the framework callback, the context, the list of
   * mode wrappers and the map of menu wrappers.
   */
  public StateHolder(Context context, ActionMode.Callback callback) {
    kind = 14;
    secondary = context;
    primary = callback;
    tertiary = new ArrayList<>();
    quaternary = new r1.j_2();
  }

  /**
   * Kind 9: a biometric key service, two channels named for authentication requests and results,
   * and a deferred.
   */
  public StateHolder(Object biometricKeyService, Channel authenticationRequestChannel, Channel authenticationResultChannel, CompletableDeferred deferred) {
    kind = 9;
    primary = biometricKeyService;
    secondary = authenticationRequestChannel;
    tertiary = authenticationResultChannel;
    quaternary = deferred;
  }

  /**
   * Kind 20 state for attachOutputs and connectOutput; tertiary is filled only when attachOutputs
   * runs.
   */
  public StateHolder(p0.d0_2 camera, z0.f_2 processor, String debugName) {
    this.kind = 20;
    this.secondary = camera;
    this.primary = processor;
    this.quaternary = debugName;
  }

  @SuppressWarnings("unchecked")
  public ArrayList getActiveFragments() {
    HashMap activeFragmentMap = ((HashMap) secondary);
    ArrayList<r0_2> active = new ArrayList<>();
    for (r0_2 fragmentStateManager : (Collection<r0_2>) activeFragmentMap.values()) {
      if ((fragmentStateManager != null)) {
        active.add(fragmentStateManager);
      }
    }
    return active;
  }

  @SuppressWarnings("unchecked")
  public ArrayList getFragmentsWithNulls() {
    HashMap activeFragmentMap = (HashMap) secondary;
    ArrayList<p2.v_2> fragments = new ArrayList<>();
    for (r0_2 fragmentStateManager : (Collection<r0_2>) activeFragmentMap.values()) {
      if ((fragmentStateManager != null)) {
        fragments.add(fragmentStateManager.c);
      } else {
        fragments.add(null);
      }
    }
    return fragments;
  }

  /**
   * Looks up the wrapper by identity of the mode and creates and remembers one on a miss, so the
   * callback sees a stable wrapper for the life of a mode.
   */
  public l.e_2 getActionModeWrapper(l.a_2 mode) {
    ArrayList ret = (ArrayList) tertiary;
    int size = ret.size();
    for (int i = 0; i < size; i++) {
      l.e_2 wrap = (l.e_2) ret.get(i);
      if ((wrap != null) && (wrap.b == mode)) {
        return wrap;
      }
    }
    l.e_2 wrap = new l.e_2((Context) secondary, mode);
    ret.add(wrap);
    return wrap;
  }

  @SuppressWarnings("unchecked")
  public List getAddedFragments() {
    if (((ArrayList) primary).isEmpty()) {
      return Collections.emptyList();
    }
    synchronized (((ArrayList) primary)) {
      return new ArrayList((ArrayList) primary);
    }
  }

  @SuppressWarnings("unchecked")
  public void addFragment(p2.v_2 fragment) {
    if (!((ArrayList) primary).contains(fragment)) {
      synchronized (((ArrayList) primary)) {
        ((ArrayList) primary).add(fragment);
      }
      fragment.r_3 = true;
      return;
    }
    b2_2.p(fragment, "Fragment already added: ");
  }

  @SuppressWarnings("unchecked")
  public p2.v_2 findFragmentRecursive(String who) {
    HashMap activeFragmentMap = ((HashMap) secondary);
    for (r0_2 fragmentStateManager : (Collection<r0_2>) activeFragmentMap.values()) {
      if (fragmentStateManager != null) {
        p2.v_2 fragment = fragmentStateManager.c;
        if (!who.equals(fragment.l)) {
          fragment = fragment.B.c.r(who);
        }
        if (fragment != null) {
          return fragment;
        }
      }
    }

    return null;
  }

  /**
   * Kind 11: a config, session settings, a session handler and a listener.
   */
  public StateHolder(p0.m0_2 config, u.SessionSettings settings, u.SessionHandler handler, n1.r_2 listener) {
    kind = 11;
    primary = config;
    secondary = settings;
    tertiary = handler;
    quaternary = listener;
  }

  /**
   * Returns null both for unknown ids and for ids whose entry is a null placeholder.
   */
  public p2.v_2 findActiveFragment(String who) {
    HashMap activeFragmentMap = (HashMap) secondary;
    r0_2 fragmentStateManager = (r0_2) activeFragmentMap.get(who);
    if (fragmentStateManager != null) {
      return fragmentStateManager.c;
    }
    return null;
  }

  public void makeInactive(r0_2 fragmentStateManager) {
    HashMap activeFragmentMap = (HashMap) secondary;
    p2.v_2 fragment = fragmentStateManager.c;
    if (fragment.I) {
      ((p2.o0_2) quaternary).f(fragment);
    }
    if (activeFragmentMap.get(fragment.l) == fragmentStateManager) {
      r0_2 removed = (r0_2) activeFragmentMap.put(fragment.l, null);
      if (removed != null) {
        // Log that this fragment was removed from the set of active fragments
        if (p2.l0_2.K(Log.VERBOSE)) {
          Log.v("FragmentManager", "Removed fragment from active set " + fragment);
        }
      }
    }
  }

  /**
   * The first manager registered for an id wins and later ones are ignored, but a null placeholder
   * counts as absent, so a fragment can become active again.
   */
  public void makeActive(r0_2 fragmentStateManager) {
    p2.v_2 fragment = fragmentStateManager.c;
    String who = fragment.l;
    if (((HashMap) secondary).get(who) != null) {
      return;
    }
    ((HashMap) secondary).put(fragment.l, fragmentStateManager);
    if (p2.l0_2.K(Log.VERBOSE)) {
      Log.v("FragmentManager", "Added fragment to active set " + fragment);
    }
  }

  public void logMessage(String format, Object... args) {
    // Locale.US keeps number formatting independent of the device locale; the message goes to
    // FlutterJNI.a only when quaternary is set.
    String message = String.format(Locale.US, format, args);
    if ((c5.a_2) quaternary != null) {
      FlutterJNI.a(message);
    }
  }

  public File getNativeLibraryFile(Context context) {
    // On Android this names libflutter.so inside the app's private directory returned by
    // getDir("lib").
    String libName = System.mapLibraryName("flutter");
    File rootDir = context.getDir("lib", Context.MODE_PRIVATE);
    return new File(rootDir, libName);
  }

  @SuppressWarnings("unchecked")
  public SpannableString toSpannable() {
    if (primary == null) {
      return null;
    }
    SpannableString spannableString = new SpannableString((String) primary);
    List spans = (List) secondary;
    if (spans != null) {
      for (io.flutter.view.l_2 span : (List<io.flutter.view.l_2>) spans) {
        // Attribute type 0 becomes a verbatim TTS span and type 1 a locale span from the
        // attribute's language tag; other types add no span.
        switch (j0.v_2.b(span.c)) {
          case 0:
            TtsSpan ttsSpan = new TtsSpan.Builder<>("android.type.verbatim").build();
            spannableString.setSpan(ttsSpan, span.a, span.b, 0);
            break;
          case 1:
            io.flutter.view.j_2 localeStringAttribute = (io.flutter.view.j_2) span;
            Locale locale = Locale.forLanguageTag(localeStringAttribute.d);
            LocaleSpan localeSpan = new LocaleSpan(locale);
            spannableString.setSpan(localeSpan, span.a, span.b, 0);
            break;
        }
      }
    }
    // URL and locale apply to the whole text, and null or empty values are skipped; for example a
    // URL on "Hello" spans indices 0 to 5.
    String value = (String) quaternary;
    if ((value != null && !value.isEmpty())) {
      URLSpan urlSpan = new URLSpan((String) quaternary);
      spannableString.setSpan(urlSpan, 0, ((String) primary).length(), 0);
    }
    value = (String) tertiary;
    if ((value != null && !value.isEmpty())) {
      Locale locale = Locale.forLanguageTag((String) tertiary);
      LocaleSpan localeSpan = new LocaleSpan(locale);
      spannableString.setSpan(localeSpan, 0, ((String) primary).length(), 0);
    }
    return spannableString;
  }

  /**
   * Kind 12 starts from copies of the registry's four maps, so registrations made here do not
   * change the registry's own maps.
   */
  public StateHolder(j4.j0_2 registry) {
    kind = 12;
    primary = new HashMap<>(registry.a);
    secondary = new HashMap<>(registry.b);
    tertiary = new HashMap<>(registry.c);
    quaternary = new HashMap<>(registry.d);
  }

  /**
   * Generic constructor: note that quaternary is the first argument, ahead of the other three
   * slots.
   */
  public StateHolder(Object quaternary, Object primary, Object secondary, Object tertiary, int kind) {
    this.kind = kind;
    this.quaternary = quaternary;
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
  }

  /**
   * Kind 6 loads the AES key stored Base64-encoded and wrapped in the preferences and unwraps it
   * with the given cipher's doFinal. When no key is stored, it creates a random 32-byte AES-256
   * key, wraps it and saves it with apply. So the cipher must already be initialized to unwrap
   * when the entry exists and to wrap when it does not.
   */
  public StateHolder(Context context, Cipher cipher, a5.g_2 options) throws NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    kind = 6;
    String prefsName = options.b();
    primary = prefsName;
    SecureRandom random = new SecureRandom();
    tertiary = random;
    if (cipher == null) {
      cipher = Cipher.getInstance("AES/GCM/NoPadding");
    }
    SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    String wrappedKey = sharedPreferences.getString("BVGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK", null);
    SecretKeySpec key;
    // The AES key is kept in the preferences, wrapped by the given cipher.
    if (wrappedKey != null) {
      byte[] keyBytes = cipher.doFinal(Base64.decode(wrappedKey, Base64.DEFAULT));
      key = new SecretKeySpec(keyBytes, "AES");
    } else {
      byte[] keyBytes = new byte[32];
      random.nextBytes(keyBytes);
      key = new SecretKeySpec(keyBytes, "AES");
      byte[] wrapped = cipher.doFinal(keyBytes);
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putString("BVGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK", Base64.encodeToString(wrapped, Base64.DEFAULT));
      editor.apply();
    }
    quaternary = key;
    // A separate GCM instance, initialized afresh on each c or f call, encrypts and decrypts
    // values with the unwrapped key in quaternary.
    secondary = Cipher.getInstance("AES/GCM/NoPadding");
  }

  /**
   * Kind 7 builds the quaternary object from a block that refers back to this holder, with
   * buffered capacity that suspends senders when full.
   */
  public StateHolder(a6.a_2 owner, f0.n_2 source, CoroutineScope scope) {
    kind = 7;
    primary = owner;
    secondary = source;
    tertiary = scope;
    d0.i0_2 block = new d0.i0_2(this, null, 0);
    BufferOverflow overflow = BufferOverflow.SUSPEND;
    EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
    quaternary = new c7.b_2(block, context, Channel.BUFFERED, overflow);
  }

  /**
   * Each kind 17 constructor puts one crypto object in its own slot and leaves the other three
   * null: signature in primary, cipher in secondary, MAC in tertiary, identity credential in
   * quaternary. The one non-null slot therefore shows which object was wrapped.
   */
  public StateHolder(Signature signature) {
    kind = 17;
    primary = signature;
    secondary = null;
    tertiary = null;
    quaternary = null;
  }

  public StateHolder(Cipher cipher) {
    kind = 17;
    primary = null;
    secondary = cipher;
    tertiary = null;
    quaternary = null;
  }

  public StateHolder(Mac mac) {
    kind = 17;
    primary = null;
    secondary = null;
    tertiary = mac;
    quaternary = null;
  }

  public StateHolder(IdentityCredential identityCredential) {
    kind = 17;
    primary = null;
    secondary = null;
    tertiary = null;
    quaternary = identityCredential;
  }

}
