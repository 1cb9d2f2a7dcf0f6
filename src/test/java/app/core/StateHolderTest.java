/*
 * Tests StateHolder, whose constructors each give it a separate role read through its generic
 * primary to quaternary fields and role-specific methods. These roles include sealing data for
 * preferences, migration callbacks, key-parameter builders, a parser registry, a fragment store,
 * action-mode wrappers, Flutter labels and logging, capture-error forwarding, audio muxing and a
 * camera surface node. Each test builds StateHolder through one constructor and uses only that
 * role's methods. Tests whose results are posted to the main looper idle it before asserting.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Bundle;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.*;
import android.util.Base64;
import android.util.Size;
import android.view.*;

import io.flutter.view.k_2;

import java.security.GeneralSecurityException;
import java.util.*;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StateHolderTest {
  private final Context ctx = RuntimeEnvironment.getApplication();

  /**
   * Builds an AES cipher in ECB mode without padding to pass as StateHolder's cipher argument.
   * Tests pair an encrypting instance with a decrypting one.
   */
  private static Cipher keyCipher(int mode) throws Exception {
    Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
    cipher.init(mode, new SecretKeySpec(new byte[16], "AES"));
    return cipher;
  }

  /**
   * Returns the message of whatever exception the call throws, and fails the test if it throws
   * none.
   */
  private static String refusal(ThrowingRunnable call) {
    return assertThrows(Exception.class, call).getMessage();
  }

  /**
   * Returns an object whose collect does nothing and whose toString is the given name, so the name
   * reported by the code under test can be checked.
   */
  private static j4.e0_2 algorithm(String name) {
    return new j4.e0_2() {
      public Object collect(kotlinx.coroutines.flow.FlowCollector c, kotlin.coroutines.Continuation k) { return null; }
      public String toString() { return name; }
    };
  }

  @Test
  public void secureStorageWrapsKeyAndSealsData() throws Exception {
    a5.g_2 options = new a5.g_2("store", false);
    StateHolder first = new StateHolder(ctx, keyCipher(Cipher.ENCRYPT_MODE), options);
    StateHolder second = new StateHolder(ctx, keyCipher(Cipher.DECRYPT_MODE), options);
    // A 5-byte input seals to 33 bytes, 12 + 5 + 16, so 28 bytes are added around the data.
    byte[] sealed = first.c("hallo".getBytes());
    assertEquals(12 + 5 + 16, sealed.length);
    // An instance built with the decrypting cipher and the same options opens what the first
    // instance sealed.
    assertEquals("hallo", new String(second.f(sealed)));
    // Flipping a single bit makes opening fail with AEADBadTagException instead of returning
    // altered bytes.
    sealed[14] ^= 1;
    assertThrows(AEADBadTagException.class, () -> second.f(sealed));
    // Afterwards the preferences file named in the options holds no entries.
    second.d(ctx);
    assertTrue(ctx.getSharedPreferences("store", 0).getAll().isEmpty());
  }

  @Test
  public void migrationCallbacksReEncryptThenReportOrReset() throws Exception {
    SharedPreferences prefs = ctx.getSharedPreferences("data", 0);
    prefs.edit().putString("backup", "old").apply();
    a5.g_2 options = new a5.g_2("data", false);
    StateHolder oldCipher = new StateHolder(ctx, keyCipher(Cipher.ENCRYPT_MODE), new a5.g_2("oldKey", false));
    a5.f_2 storage = new a5.f_2(options, ctx, oldCipher, new a5.i_2(new a5.g_2("newKey", false), null));
    List<Object> reports = new ArrayList<>();
    a5.m_2 waiting = new a5.m_2() {
      public void a(BiometricPrompt.AuthenticationResult r) { reports.add("ok"); }
      public void p(Exception e) { reports.add(e); }
    };
    j4.e0_2 aes = algorithm("AES_GCM");
    // The label given here reappears in the failure message checked below.
    StateHolder view = new StateHolder(storage, aes, waiting, "RSA -> AES_GCM", 0);
    HashMap<String, String> data = new HashMap<>(Map.of("k", "v"));
    StateHolder migration = new StateHolder(new a5.b_2(prefs, "backup", aes, view, storage),
        keyCipher(Cipher.ENCRYPT_MODE), data, oldCipher, 3);

    // A successful callback reports ok and removes the backup entry. It stores the new algorithm's
    // name under the marker key and publishes the algorithm statically. It also leaves the storage
    // holding a cipher other than the old one, and rewrites each data entry as Base64 that the new
    // cipher opens back to v.
    migration.a(null);
    assertEquals(List.of("ok"), reports);
    assertFalse(prefs.contains("backup"));
    assertEquals("AES_GCM", prefs.getString(a5.f_2.MARKER, null));
    assertSame(aes, a5.f_2.g);
    assertNotSame(oldCipher, storage.d);
    assertEquals("v", new String(storage.d.f(Base64.decode(prefs.getString("k", null), 0))));

    // A failed callback reports a new exception whose message names the algorithm change and whose
    // cause reports that the second authentication failed, not the given message.
    migration.p(new Exception("no"));
    Exception failure = (Exception) reports.get(1);
    assertTrue(failure.getMessage().startsWith("Migration failed after algorithm change (RSA -> AES_GCM)."));
    assertEquals("Migration cancelled: Second biometric authentication failed", failure.getCause().getMessage());

    // With the options' d set to true, a failure on the view resets instead: it still reports ok,
    // and every preference except the marker is cleared.
    options.d = true;
    view.p(new Exception("no"));
    assertEquals("ok", reports.get(2));
    assertEquals(Set.of(a5.f_2.MARKER), prefs.getAll().keySet());
  }

  @Test
  public void tinkAesParametersNeedEveryFieldInOrder() throws Exception {
    // StateHolder(1, true) is the builder form. Build refuses until key size, variant and tag size
    // are set, and reports the first missing one in that order.
    StateHolder gcm = new StateHolder(1, true);
    // A key size of 20 is refused when set, with InvalidAlgorithmParameterException. An IV of 8
    // bytes is refused with a message listing 12 or 16.
    assertThrows(java.security.InvalidAlgorithmParameterException.class, () -> gcm.setKeySize(20));
    assertEquals("Invalid IV size in bytes 8; acceptable values have 12 or 16 bytes", refusal(() -> gcm.setIvSize(8)));
    assertEquals("Key size is not set", refusal(gcm::buildAesGcmParams));
    gcm.setKeySize(32);
    gcm.setDefaultIvSize();
    assertEquals("Variant is not set", refusal(gcm::buildAesGcmParams));
    gcm.tertiary = AesVariant.TINK;
    assertEquals("Tag size is not set", refusal(gcm::buildAesGcmParams));
    gcm.setDefaultTagSize();
    // With the defaults, the parameters come out as a 32-byte key, a 12-byte IV and a 16-byte tag.
    AesGcmParameters params = gcm.buildAesGcmParams();
    assertEquals(List.of(32, 12, 16), List.of(params.keySizeBytes, params.ivSizeBytes, params.tagSizeBytes));
    // A 16-byte IV is also accepted when building EAX parameters.
    gcm.setIvSize(16);
    assertEquals(16, gcm.buildAesEaxParams().ivSizeBytes);
  }

  @Test
  public void tinkHmacRefusesSizesPerHash() throws Exception {
    StateHolder hmac = new StateHolder(1, true);
    // The refusal messages show that quaternary holds the key size and primary the tag size. A
    // missing hash type is reported first.
    hmac.quaternary = 32;
    hmac.primary = 32;
    hmac.tertiary = new k4.i_2("TINK");
    assertEquals("hash type is not set", refusal(hmac::buildHmacKey));
    hmac.secondary = k4.h_2.b;
    // A 32-byte tag is over the 20-byte limit for SHA1 but fits the hash set next.
    assertEquals("Invalid tag size in bytes 32; can be at most 20 bytes for SHA1", refusal(hmac::buildHmacKey));
    hmac.secondary = k4.h_2.d;
    assertEquals(32, hmac.buildHmacKey().b);
    hmac.primary = 9;
    assertEquals("Invalid tag size in bytes 9; must be at least 10 bytes", refusal(hmac::buildHmacKey));
    // With both the key at 8 and the tag at 9 too small, the key-size refusal is the one reported.
    hmac.quaternary = 8;
    assertEquals("Invalid key size in bytes 8; must be at least 16 bytes", refusal(hmac::buildHmacKey));
  }

  @Test
  public void tinkAesCtrHmacKeyPrefixAndIdRules() {
    StateHolder key = new StateHolder(1, true);
    // Build checks for parameters first, then key material, then whether the ID presence matches
    // the variant.
    assertEquals("Cannot build without parameters", refusal(key::buildAesCtrHmacAeadParams));
    key.primary = new AesCtrHmacAeadParameters(16, 32, AesVariant.TINK);
    assertEquals("Cannot build without key material", refusal(key::buildAesCtrHmacAeadParams));
    key.secondary = new j0.v0_2(new q4.a_2(new byte[16]));
    key.tertiary = new j0.v0_2(new q4.a_2(new byte[32]));
    assertEquals("Cannot create key without ID requirement with parameters with ID requirement", refusal(key::buildAesCtrHmacAeadParams));
    // With ID 0x01020304, TINK prefixes a byte of 1 and CRUNCHY a byte of 0, each followed by the
    // four ID bytes in big-endian order.
    key.quaternary = 0x01020304;
    assertEquals(new q4.a_2(new byte[] {1, 1, 2, 3, 4}), key.buildAesCtrHmacAeadParams().outputPrefix);
    key.primary = new AesCtrHmacAeadParameters(16, 32, AesVariant.CRUNCHY);
    assertEquals(new q4.a_2(new byte[] {0, 1, 2, 3, 4}), key.buildAesCtrHmacAeadParams().outputPrefix);
    key.primary = new AesCtrHmacAeadParameters(16, 32, AesVariant.NO_PREFIX);
    // NO_PREFIX refuses an ID. Without one, the prefix is the constant j4.q_2.a.
    assertEquals("Cannot create key with ID requirement with parameters without ID requirement", refusal(key::buildAesCtrHmacAeadParams));
    key.quaternary = null;
    assertEquals(j4.q_2.a, key.buildAesCtrHmacAeadParams().outputPrefix);
    // Parameters with a 32-byte AES key no longer match the 16-byte material in secondary.
    key.primary = new AesCtrHmacAeadParameters(32, 32, AesVariant.NO_PREFIX);
    assertEquals("AES key size mismatch", refusal(key::buildAesCtrHmacAeadParams));
  }

  @Test
  public void tinkParsersRegisterOncePerIdentifier() throws Exception {
    StateHolder registry = new StateHolder(new j4.j0_2());
    q4.a_2 id = new q4.a_2("type.googleapis.com/Key".getBytes());
    j4.c_2 parser = new j4.c_2(id);
    // Registering the same parser object again is accepted. A different parser for the same
    // identifier throws, and parameter parsers follow the same rule.
    registry.registerParser(parser);
    registry.registerParser(parser);
    assertThrows(GeneralSecurityException.class, () -> registry.registerParser(new j4.c_2(id)));
    j4.r_2 paramsParser = new j4.r_2(id);
    registry.registerParameterParser(paramsParser);
    registry.registerParameterParser(paramsParser);
    assertThrows(GeneralSecurityException.class, () -> registry.registerParameterParser(new j4.r_2(id)));
    // secondary ends up as a map with a single entry despite the repeated registrations.
    assertEquals(1, ((Map) registry.secondary).size());
  }

  @Test
  public void fragmentStoreTracksAddedAndActiveFragments() {
    StateHolder store = new p2.s0_2().a;
    p2.v_2 fragment = new p2.v_2();
    // Before any add, the store returns the shared empty list.
    assertSame(Collections.emptyList(), store.getAddedFragments());
    // Adding the same fragment twice keeps one entry. A list obtained earlier is not changed by a
    // later add, so each call returns a snapshot.
    store.addFragment(fragment);
    store.addFragment(fragment);
    List added = store.getAddedFragments();
    store.addFragment(new p2.v_2());
    assertEquals(List.of(fragment), added);
    assertTrue(fragment.r_3);

    p2.r0_2 manager = new p2.r0_2(fragment);
    // Only one manager is kept per fragment: after a second makeActive for the same fragment, the
    // first manager is the one listed.
    store.makeActive(manager);
    store.makeActive(new p2.r0_2(fragment));
    assertEquals(List.of(manager), store.getActiveFragments());
    assertSame(fragment, store.findActiveFragment(fragment.l));
    p2.v_2 child = new p2.v_2();
    // findFragmentRecursive also searches the stores of child fragments.
    fragment.B.c.a.makeActive(new p2.r0_2(child));
    assertSame(child, store.findFragmentRecursive(child.l));

    fragment.I = true;
    p2.o0_2 retained = (p2.o0_2) store.quaternary;
    retained.a.put(fragment.l, fragment);
    store.makeInactive(manager);
    assertTrue(retained.a.isEmpty());
    assertNull(store.findActiveFragment(fragment.l));
    assertEquals(Collections.singletonList(null), store.getFragmentsWithNulls());

    Bundle state = new Bundle();
    // setSavedState returns the bundle held before the call: null the first time, then the stored
    // one when replacing it with null.
    assertNull(store.setSavedState("w", state));
    assertSame(state, store.setSavedState("w", null));
  }

  /**
   * Action mode with no-op methods, so only the wrapping logic runs.
   */
  static class Mode extends l.a_2 {
    public void setTitle(CharSequence t) {}
    public void setTitle(int r) {}
    public void setSubtitle(CharSequence t) {}
    public void setSubtitle(int r) {}
    public void setCustomView(View v) {}
    public void invalidate() {}
    public void finish() {}
    public Menu getMenu() { return null; }
    public CharSequence getTitle() { return null; }
    public CharSequence getSubtitle() { return null; }
    public View getCustomView() { return null; }
    public MenuInflater getMenuInflater() { return null; }
  }

  static class SupportMenu extends RoboMenu implements m.n_2 {}

  static class SupportItem extends RoboMenuItem implements c2.a_2 {
    SupportItem(int id) { super(id); }
  }

  @Test
  public void actionModeWrappersAreMadeOncePerModeAndMenu() {
    List<Object> seen = new ArrayList<>();
    // The callback records each mode, menu and item id it receives, so identity checks show
    // whether wrappers are reused.
    StateHolder modes = new StateHolder(ctx, new ActionMode.Callback() {
      public boolean onCreateActionMode(ActionMode m, Menu menu) { return seen.add(m) && seen.add(menu); }
      public boolean onPrepareActionMode(ActionMode m, Menu menu) { return false; }
      public boolean onActionItemClicked(ActionMode m, MenuItem item) { return seen.add(m) && seen.add(item.getItemId()); }
      public void onDestroyActionMode(ActionMode m) {}
    });
    Mode mode = new Mode();
    Menu menu = new SupportMenu();
    assertTrue(modes.dispatchCreateActionMode(mode, menu));
    assertTrue(modes.dispatchCreateActionMode(mode, menu));
    assertTrue(modes.dispatchActionItemClicked(mode, new SupportItem(7)));
    // Both create calls saw the same wrapped mode and menu, and the click saw that same mode. A
    // different Mode gets a different wrapper.
    assertSame(seen.get(0), seen.get(2));
    assertSame(seen.get(1), seen.get(3));
    assertSame(seen.get(0), seen.get(4));
    assertEquals(7, seen.get(5));
    assertNotSame(seen.get(0), modes.getActionModeWrapper(new Mode()));
  }

  @Test
  public void flutterLabelSpansLogAndLibrary() {
    // The first span marks 0..5 as spelled out, and the second carries a locale for 6..10.
    List<io.flutter.view.l_2> spans = List.of(new io.flutter.view.l_2(0, 5, k_2.SPELLOUT), new io.flutter.view.j_2(6, 10, "de-DE"));
    SpannableString label = new StateHolder("https://x.de", "Hallo Welt", spans, "en-US", 0).toSpannable();
    // The spelled-out range becomes a verbatim TtsSpan ending at 5. The URL covers the whole text,
    // and two LocaleSpans result.
    TtsSpan[] verbatim = label.getSpans(0, 10, TtsSpan.class);
    assertEquals("android.type.verbatim", verbatim[0].getType());
    assertEquals(5, label.getSpanEnd(verbatim[0]));
    URLSpan url = label.getSpans(0, 10, URLSpan.class)[0];
    assertEquals(List.of("https://x.de", 0, 10), List.of(url.getURL(), label.getSpanStart(url), label.getSpanEnd(url)));
    assertEquals(2, label.getSpans(0, 10, LocaleSpan.class).length);
    // With no text, toSpannable gives null.
    assertNull(new StateHolder(null, null, null, null, 0).toSpannable());

    // Without the first argument, logMessage writes nothing. With it, the message is formatted
    // with the arguments and logged under the tag flutter.
    new StateHolder(null, null, null, null, 0).logMessage("stumm");
    new StateHolder(new c5.a_2(), null, null, null, 0).logMessage("%d frames in %.1f s", 3, 1.5);
    assertEquals(List.of("3 frames in 1.5 s"), ShadowLog.getLogsForTag("flutter").stream().map(l -> l.msg).toList());
    // The native library path is libflutter.so inside the app's lib directory.
    assertEquals(new java.io.File(ctx.getDir("lib", 0), "libflutter.so"), new StateHolder(1, true).getNativeLibraryFile(ctx));
  }

  @Test
  public void imageCaptureErrorsReachDartAndTheCallback() {
    List<Object> messages = new ArrayList<>();
    List<Object> results = new ArrayList<>();
    w5.m1_2 api = new w5.m1_2(messages::add, new w5.n1_2());
    StateHolder capture = new StateHolder(null, null, (w5.h0_2) results::add, api, 0);
    // Codes 0 through 5 give six callback errors but only five distinct Dart messages, because
    // codes 0 and 5 share one.
    for (int code = 0; code <= 5; code++) {
      capture.onImageCaptureError(new j0.c1_2(code, "x", null));
    }
    // Dart messages are posted to the main looper, so it is idled before counting them.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(6, results.size());
    assertEquals(5, new HashSet<>(messages).size());
    assertEquals(messages.get(0), messages.get(5));
    assertEquals("An error occurred while attempting to save the captured image to a file.", messages.get(1));
    assertTrue(((String) messages.get(4)).contains("bound to an invalid camera"));
  }

  @Test
  public void audioIsCachedUntilTheMuxerThenWrittenOrDropped() {
    g1.j0_2 recorder = new g1.j0_2();
    List<Object> configs = new ArrayList<>();
    StateHolder audio = new StateHolder(recorder, null, (a1.h_2) configs::add, new g1.g_2(), 0);
    n1.h_2 early = new n1.h_2(new byte[] {1});
    // Before the recorder can write, the buffer is cached with its flag set, and the recorder's D
    // list stays null.
    audio.b(early);
    assertTrue(early.b);
    assertNull(recorder.D);
    // Once W holds a buffer, the next write emits that buffer first, then the cached 1, then each
    // new buffer in arrival order.
    recorder.W = new n1.f_2(new n1.h_2(new byte[] {9}));
    audio.b(new n1.h_2(new byte[] {2}));
    audio.b(new n1.h_2(new byte[] {3}));
    assertEquals("[9][1][2][3]", recorder.D.stream().map(Arrays::toString).reduce("", String::concat));
    // With s set and D null, a buffer is dropped and the pending queue X stays empty. With l0 at
    // 3, a write fails an assertion.
    recorder.D = null;
    recorder.s = true;
    audio.b(new n1.h_2(new byte[] {4}));
    assertTrue(recorder.X.isEmpty());
    recorder.l0 = 3;
    assertThrows(AssertionError.class, () -> audio.b(new n1.h_2(new byte[] {5})));

    // Only the first format reaches the configs callback. After Y is set, the second is ignored.
    audio.e(new n1.g_2("aac"));
    recorder.Y = new Exception();
    audio.e(new n1.g_2("opus"));
    assertEquals(1, configs.size());
    d1.d_2 source = silenced -> {};
    audio.g(source);
    assertSame(source, recorder.J);

    List<Object> completed = new ArrayList<>();
    // l completes the given object through its value path, a, and never calls c.
    new StateHolder(null, new t1.i_2() {
      public boolean a(Object v) { return completed.add("set"); }
      public boolean c(Throwable t) { return false; }
    }, null, null, 0).l();
    assertEquals(List.of("set"), completed);
  }

  @Test
  public void surfaceNodeMakesOneEdgePerOutputAndReleases() {
    z0.f_2 processor = new z0.f_2();
    StateHolder node = new StateHolder((p0.d0_2) null, processor, "node");
    Matrix sensor = new Matrix();
    sensor.setTranslate(1, 2);
    z0.n_2 input = new z0.n_2(1, 34, new p0.m_2(new Size(640, 480)), sensor, true, new Rect(0, 0, 640, 480), 90, 0, false);
    b1.b_2 preview = new b1.b_2(1, 34, new Rect(0, 0, 640, 480), new Size(480, 640), 90, false);
    b1.b_2 still = new b1.b_2(2, 256, new Rect(0, 0, 320, 240), new Size(240, 320), 90, true);
    // attachOutputs makes one edge per output config, keyed by that config.
    Map outputs = node.attachOutputs(new z0.c_2(input, List.of(preview, still)));

    z0.n_2 edge = (z0.n_2) outputs.get(preview);
    float[] corner = {0, 0};
    edge.b.mapPoints(corner);
    // Worked example: (0, 0) becomes (1, 2) under the sensor translation. A 90-degree turn into
    // the 480-wide output then maps (x, y) to (480 - y, x), giving (478, 1).
    assertArrayEquals(new float[] {478, 1}, corner, 0.01f);
    // The edge's e follows each output config's last argument: false for the preview, true for the
    // still.
    assertEquals(List.of(0, new Size(480, 640), true, false), List.of(edge.i, edge.g.a, edge.j, edge.e));
    assertTrue(((z0.n_2) outputs.get(still)).e);
    assertEquals(1, processor.g.size());
    Map.Entry entry = (Map.Entry) outputs.entrySet().iterator().next();
    // Connecting an entry that is already connected throws IllegalStateException.
    assertThrows(IllegalStateException.class, () -> node.connectOutput(input, entry));

    // Completing the edge's surface job and idling the main looper delivers one surface to the
    // processor.
    edge.l.a.complete("surface");
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, processor.h.size());

    // Releasing sets the processor's e and the edge's k. Closing the input afterwards empties the
    // outputs map.
    node.releaseSession();
    assertTrue(processor.e.get());
    assertTrue(edge.k);
    input.close();
    assertTrue(outputs.isEmpty());
  }
}
