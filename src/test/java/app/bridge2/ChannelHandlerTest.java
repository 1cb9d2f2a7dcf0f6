/*
 * Runs ChannelHandler under Robolectric in the many roles chosen by its constructor arguments.
 * These include method-channel and Pigeon replies, Flutter system channels and their parsers,
 * keyboard state, and Gson constructor choice. They also include push-key storage and decryption,
 * key derivation, listener registries, image tagging, capture callbacks, stream-spec resolution
 * and fragment lifecycle dispatch. Calls go through a local DartExecutor the way Dart sends them,
 * and the main looper is idled before replies are read. The handler's target and extra fields are
 * read directly to inspect its state.
 */
package app.bridge2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Size;

import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.util.*;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bridge.ChannelDispatcher;
import app.core.PigeonRequest;
import cameracompat.CameraEntry;
import cameracompat.CameraRegistry;
import cameraimpl.*;
import capture.*;
import channelstate.RequestState;
import fragments.ActivityRef;
import fragments.Session;
import imaging.*;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.StandardMessageCodec;
import keys.PushKeys;
import plugincommon.*;
import readers.BaseImageReader;
import reflect.TypeToken;
import resolution.ImageInfo;
import resolution.SpecResult;
import storage.KeyDatabase;
import storage.KeyRecordStore;
import storage.KeyRepository;

@RunWith(RobolectricTestRunner.class)
public class ChannelHandlerTest {
    private final DartExecutor messenger = new DartExecutor();

    /** Sends a call as the Dart side does and decodes the reply envelope (null: notImplemented). */
    private Object call(String channel, MethodCodec codec, String method, Object args) {
        // The reply starts as the sentinel "none", so the assertion proves the handler answered at
        // all. A null reply means notImplemented; anything else is decoded as a result envelope.
        Object[] reply = {"none"};
        messenger.dispatch(channel, codec.encodeMethodCall(new MethodCall(method, args)), r -> reply[0] = r);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals("none", reply[0]);
        return reply[0] == null ? null : codec.decodeEnvelope((ByteBuffer) reply[0]);
    }

    private static Map<String, Object> args(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        // Reads alternating key and value arguments, so callers must pass an even count. For
        // example, ("a", 1) gives {a=1}.
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    @Test
    public void cryptoChannelLeavesUnknownCallsUnanswered() {
        new MethodChannel(messenger, "bitdm/krypto", StandardMethodCodec.INSTANCE).setMethodCallHandler(new ChannelHandler(2));
        // The crypto handler answers an unknown method with a null reply, which means
        // notImplemented.
        assertNull(call("bitdm/krypto", StandardMethodCodec.INSTANCE, "unbekannt", null));
    }

    @Test
    public void basicMessageDispatchAndSettingsReply() {
        PigeonRequest channel = new PigeonRequest(messenger, "pigeon", StandardMessageCodec.INSTANCE, 29, false);
        // This handler throws on a null message, so the second dispatch checks what the caller
        // gets when a handler fails.
        channel.setMessageHandler((message, reply) -> {
            if (message == null) throw new IllegalArgumentException("leer");
            reply.handleReply(Arrays.asList(message, "ok"));
        });
        Object[] got = new Object[2];
        messenger.dispatch("pigeon", StandardMessageCodec.INSTANCE.encodeMessage(5L), r -> got[0] = StandardMessageCodec.INSTANCE.decodeMessage(r));
        assertEquals(Arrays.asList(5L, "ok"), got[0]);
        // "unset" is replaced only if the callback runs. The null that follows shows that the
        // thrown exception became a null reply instead of escaping.
        got[1] = "unset";
        messenger.dispatch("pigeon", null, r -> got[1] = r);
        assertNull(got[1]);

        PigeonRequest settings = new PigeonRequest(messenger, "flutter/settings", StandardMessageCodec.INSTANCE, 0, false);
        systemchannels.SettingsConfig first = new systemchannels.SettingsConfig(1), second = new systemchannels.SettingsConfig(2);
        settings.payload = new ConcurrentLinkedQueue<>(Arrays.asList(first, second));
        // Kind 17 with the first config removes that config from the queued payload when the reply
        // arrives, leaving only the second.
        new ChannelHandler(first, 17, settings).handleReply(null);
        assertEquals(Arrays.asList(second), new ArrayList<>((Collection) settings.payload));
    }

    @Test
    public void systemChannelsAndParsers() throws Exception {
        // Building with kinds 15, 18 and 0 and with a PackageManager registers exactly the four
        // system channels listed below.
        new ChannelHandler(messenger, 15);
        new ChannelHandler(messenger, 18);
        new ChannelHandler(messenger, 0);
        new ChannelHandler(messenger, RuntimeEnvironment.getApplication().getPackageManager());
        assertEquals(new HashSet<>(Arrays.asList("flutter/platform", "flutter/textinput", "flutter/localization", "flutter/processtext")), messenger.handlers.keySet());
        // The channel call for portraitDown alone replies with 9.
        assertEquals(9, call("flutter/platform", JSONMethodCodec.INSTANCE, "SystemChrome.setPreferredOrientations", orientations("portraitDown")));

        // Order matters. Empty gives -1. landscapeLeft then portraitUp gives 0, while portraitUp
        // then landscapeLeft gives 1. All four gives 13. An unknown name throws
        // NoSuchFieldException.
        assertEquals(-1, ChannelHandler.parseDeviceOrientations(null, orientations()));
        assertEquals(0, ChannelHandler.parseDeviceOrientations(null, orientations("landscapeLeft", "portraitUp")));
        assertEquals(1, ChannelHandler.parseDeviceOrientations(null, orientations("portraitUp", "landscapeLeft")));
        assertEquals(13, ChannelHandler.parseDeviceOrientations(null, orientations("portraitUp", "portraitDown", "landscapeLeft", "landscapeRight")));
        assertThrows(NoSuchFieldException.class, () -> ChannelHandler.parseDeviceOrientations(null, new JSONArray("[\"x\"]")));
        assertEquals(2, ChannelHandler.parseSystemUiMode(null, "SystemUiMode.immersive"));
        // Duplicates are kept, so two "top" entries yield a collection of size 2.
        assertEquals(2, ChannelHandler.parseSystemUiOverlays(null, new JSONArray("[\"SystemUiOverlay.top\",\"SystemUiOverlay.top\"]")).size());
        // A numeric color is boxed as given, "Brightness.dark" maps to 2, an explicit JSON null
        // stays null, and an absent brightness key gives 0.
        systemchannels.ChromeStyle style = ChannelHandler.parseSystemChromeStyle(null,
                new JSONObject("{\"statusBarColor\":5,\"statusBarIconBrightness\":\"Brightness.dark\",\"systemNavigationBarColor\":null}"));
        assertEquals(Integer.valueOf(5), style.statusBarColor);
        assertEquals(2, style.statusBarIconBrightness);
        assertNull(style.systemNavigationBarColor);
        assertEquals(0, style.systemNavigationBarIconBrightness);
        // bauen builds the text-editing map from text, the selection bounds and the composing
        // bounds, with -1 standing for no composing range.
        assertEquals(args("text", "ab", "selectionBase", 1, "selectionExtent", 2, "composingBase", -1, "composingExtent", -1),
                ChannelHandler.bauen("ab", 1, 2, -1, -1));
    }

    private static JSONArray orientations(String... names) {
        // Each name gets the "DeviceOrientation." prefix, which is the form the parsers read.
        JSONArray array = new JSONArray();
        for (String name : names) array.put("DeviceOrientation." + name);
        return array;
    }

    @Test
    public void keyboardStateAnswers() {
        // The holder starts with no value, and while it has none every method, known or not, is
        // answered with an empty map.
        Holder holder = new Holder(0, null);
        new MethodChannel(messenger, "flutter/keyboard", StandardMethodCodec.INSTANCE).setMethodCallHandler(new ChannelHandler(holder));
        assertEquals(new HashMap<>(), call("flutter/keyboard", StandardMethodCodec.INSTANCE, "anything", null));
        embedding.KeyboardManager keyboard = new embedding.KeyboardManager();
        keyboard.pressedKeys.put(4L, 97L);
        PigeonRequest source = new PigeonRequest(messenger, "flutter/keyevent", StandardMessageCodec.INSTANCE, 0, false);
        source.payload = new embedding.KeyHandler[] {keyboard};
        holder.value = source;
        // Once the holder points at a key-event request whose payload includes the keyboard
        // manager, getKeyboardState returns its pressed-key map.
        assertEquals(Collections.singletonMap(4L, 97L), call("flutter/keyboard", StandardMethodCodec.INSTANCE, "getKeyboardState", null));
        // With a source present, an unknown method now gets notImplemented instead of an empty
        // map.
        assertNull(call("flutter/keyboard", StandardMethodCodec.INSTANCE, "other", null));
    }

    static class NoDefault {
        NoDefault(int x) {}
    }

    static abstract class Abstract {}

    enum Color { RED }

    private Object create(ChannelHandler h, Type type, boolean unsafe) {
        // Builds the creator for the type token with the given unsafe-allocation flag and then
        // asks it for one instance.
        return h.createTypeAdapter(new TypeToken(type), unsafe).createInstance();
    }

    @Test
    public void gsonConstructorsInStrategyOrder() {
        // Types are tried in this order: EnumSet, ArrayList, a map keyed by String giving
        // LinkedTreeMap, and other maps giving LinkedHashMap. A class without a no-argument
        // constructor is created only when unsafe allocation is allowed. Interfaces and abstract
        // classes are refused with their own messages.
        ChannelHandler h = new ChannelHandler(new HashMap<>(), 0, new ArrayList<>());
        assertTrue(create(h, new com.google.gson.reflect.TypeToken<EnumSet<Color>>() {}.getType(), true) instanceof EnumSet);
        assertTrue(create(h, ArrayList.class, true) instanceof ArrayList);
        assertTrue(create(h, new com.google.gson.reflect.TypeToken<Map<String, Integer>>() {}.getType(), true) instanceof gsoninternal.LinkedTreeMap);
        assertTrue(create(h, new com.google.gson.reflect.TypeToken<Map<Integer, Integer>>() {}.getType(), true) instanceof LinkedHashMap);
        assertTrue(create(h, NoDefault.class, true) instanceof NoDefault);
        com.google.gson.JsonIOException e = assertThrows(com.google.gson.JsonIOException.class, () -> create(h, NoDefault.class, false));
        assertTrue(e.getMessage().startsWith("Unable to create instance of"));
        e = assertThrows(com.google.gson.JsonIOException.class, () -> create(h, Runnable.class, true));
        assertTrue(e.getMessage().startsWith("Interfaces can't be instantiated!"));
        assertTrue(ChannelHandler.getInstantiationError(Abstract.class).startsWith("Abstract classes can't be instantiated!"));
        assertNull(ChannelHandler.getInstantiationError(ArrayList.class));
        ((HashMap) h.target).put(ArrayList.class, new Object());
        // Any object placed under ArrayList in the target map makes creation throw
        // IllegalStateException, so that map is consulted before the built-in strategies.
        assertThrows(IllegalStateException.class, () -> create(h, ArrayList.class, true));
    }

    @Test
    public void pushKeys() throws Exception {
        // The keystore shim has to be installed before the secret key is requested. A second
        // request returns the same key instance.
        keystore.AndroidKeyStore.install();
        SecretKey key = ChannelHandler.getOrCreateSecretKey();
        assertSame(key, ChannelHandler.getOrCreateSecretKey());
        KeyRecordStore store = new KeyRecordStore(new KeyDatabase(RuntimeEnvironment.getApplication(), "push.db"));
        // Looks up push keys stored under "main" in the store's database; an empty database gives
        // null.
        ChannelHandler keys = new ChannelHandler("main", store);
        // rows are written as the app writes them: ContinuationHandler kind 9
        app.maps.ContinuationHandler save = new app.maps.ContinuationHandler(9, new KeyRepository(store.database));
        assertNull(keys.getWebPushKeys());

        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair pair = generator.generateKeyPair();
        ECPublicKey pub = (ECPublicKey) pair.getPublic();
        // Builds a 65-byte uncompressed EC point: the first byte is 4, X fills bytes 1–32 and Y
        // fills bytes 33–64.
        byte[] point = new byte[65];
        point[0] = 4;
        put(pub.getW().getAffineX().toByteArray(), point, 1);
        put(pub.getW().getAffineY().toByteArray(), point, 33);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] sealed = cipher.doFinal(pair.getPrivate().getEncoded());
        String auth = encode(new byte[] {1, 2, 3}), pubText = encode(point), iv = encode(cipher.getIV());
        // A row with no IV, holding the private key unencrypted, is not returned.
        save.dispatch(new PushKeys("main", auth, pubText, encode(pair.getPrivate().getEncoded()), null));
        assertNull(keys.getWebPushKeys());
        // With the AES-GCM sealed key and its IV, the lookup returns the auth bytes in target and
        // the decrypted key pair in extra.
        save.dispatch(new PushKeys("main", auth, pubText, encode(sealed), iv));
        ChannelHandler found = keys.getWebPushKeys();
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) found.target);
        assertArrayEquals(pair.getPrivate().getEncoded(), ((KeyPair) found.extra).getPrivate().getEncoded());
        // Flipping one bit of the ciphertext makes GCM authentication fail, so the lookup returns
        // null again.
        sealed[3] ^= 1;
        save.dispatch(new PushKeys("main", auth, pubText, encode(sealed), iv));
        assertNull(keys.getWebPushKeys());
    }

    private static String encode(byte[] bytes) {
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static void put(byte[] value, byte[] out, int at) {
        // BigInteger bytes may carry a leading sign byte or be shorter than 32. At most the last
        // 32 bytes are copied, aligned to the right. A 33-byte value copies bytes 1–32 to at; a
        // 31-byte value lands at at+1.
        int n = Math.min(32, value.length);
        System.arraycopy(value, value.length - n, out, at + 32 - n, n);
    }

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        // Each pair of hex characters becomes one byte, so "2b7e" gives two bytes.
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    @Test
    public void deriveKeyCmacAndSwitch() {
        java.security.Provider bc = new org.bouncycastle.jce.provider.BouncyCastleProvider();
        // This is a CMAC-based handler with a fixed 16-byte key on the BouncyCastle provider.
        // Deriving 8 bytes from empty input must match the fixed expected output, and asking for
        // 17 bytes is rejected.
        ChannelHandler cmac = new ChannelHandler(hex("2b7e151628aed2a6abf7158809cf4f3c"), bc);
        assertArrayEquals(hex("bb1d6929e9593728"), cmac.deriveKey(new byte[0], 8));
        assertThrows(java.security.InvalidAlgorithmParameterException.class, () -> cmac.deriveKey(new byte[0], 17));
        prfs.LocalPrf local = new prfs.LocalPrf(new byte[32]);
        // The combined handler picks by input length: 64 bytes gives the local PRF's output, and
        // 65 bytes gives the CMAC output.
        ChannelHandler both = new ChannelHandler(local, 0, cmac);
        assertArrayEquals(local.deriveKey(new byte[64], 16), both.deriveKey(new byte[64], 16));
        assertArrayEquals(cmac.deriveKey(new byte[65], 16), both.deriveKey(new byte[65], 16));
        // The flag is static, so the finally block resets it to keep later tests from seeing
        // FIPS-only mode. While it is set, construction throws.
        app.camera.util.StateUtils.onlyFips = true;
        try {
            assertThrows(java.security.GeneralSecurityException.class, () -> new ChannelHandler(new byte[16], bc));
        } finally {
            app.camera.util.StateUtils.onlyFips = false;
        }
    }

    @Test
    public void encoderListenerRegistry() {
        // Kind 29 keeps listeners by id, each with a callback that runs on unregister.
        ChannelHandler registry = new ChannelHandler(29);
        List<String> log = new ArrayList<>();
        cameraimpl.EncoderListener first = () -> log.add("release1"), second = () -> log.add("release2");
        registry.addListener(1, first, (id, reason) -> log.add("unregister" + id));
        registry.addListener(2, second, (id, reason) -> log.add("unregister" + id));
        // Notifying one listener runs only that listener's release.
        registry.notifyFrameListeners(first);
        assertEquals(Arrays.asList("release1"), log);
        // Clearing goes through the listeners in insertion order. For each one, its unregister
        // callback runs first and then its release, after which the list in extra is empty.
        registry.clearListeners();
        assertEquals(Arrays.asList("release1", "unregister1", "release1", "unregister2", "release2"), log);
        assertTrue(((List) registry.extra).isEmpty());
    }

    static ImageProxy image(long timestamp) {
        // Makes a 4×3 image with an empty tag bundle and the given timestamp, so any tag seen
        // later was added by the proxy.
        ImageInfo info = new ImageInfo(new dispatch.CaptureMetadata(null, TagBundle.EMPTY, timestamp));
        return new ImageProxy() {
            public int getWidth() { return 4; }
            public int getHeight() { return 3; }
            public ImageInfo getImageInfo() { return info; }
            public void close() {}
        };
    }

    @Test
    public void imageReaderProxyTagsOneImageAndRequestAbort() {
        BaseImageReader reader = new BaseImageReader(4, 3, 35, 2);
        ChannelHandler proxy = new ChannelHandler(reader);
        ObserverHandle[] seen = new ObserverHandle[1];
        // The listener receives the proxy, not the wrapped reader. The executor runs the callback
        // inline.
        proxy.setOnImageAvailableListener(r -> seen[0] = r, Runnable::run);
        CaptureRequest request = new CaptureRequest(7, "tag", Arrays.asList(42));
        proxy.extra = request;
        // With request 7 pending, the first acquired image gets the tag "tag" mapped to 42 and
        // keeps its timestamp of 11.
        reader.offer(image(11));
        assertSame(proxy, seen[0]);
        ProcessedImage tagged = (ProcessedImage) proxy.acquireLatestImage();
        assertEquals(42, tagged.getImageInfo().metadata.tagBundle.tags.get("tag"));
        assertEquals(11, tagged.getImageInfo().getTimestamp());
        reader.offer(image(12));
        // The next image keeps the empty bundle, so the pending request tags only one image.
        assertSame(TagBundle.EMPTY, ((ProcessedImage) proxy.acquireNextImage()).getImageInfo().metadata.tagBundle);

        // kind 7: only the current request's failure clears it and the proxy's pending tag
        RequestState state = new RequestState();
        state.request = request;
        state.owner = proxy;
        proxy.extra = request;
        // The failing request has id 6, not the current id 7, so the state keeps its request.
        new ChannelHandler(new CaptureRequest(6, "tag", Arrays.asList(1)), 7, state).onFailure(new Exception());
        assertSame(request, state.request);
        new ChannelHandler(request, 7, state).onFailure(new Exception());
        assertNull(state.request);
        assertNull(proxy.extra);
    }

    @Test
    public void exposureTimingAndFutureCallbacks() {
        EncoderSession session = new EncoderSession("enc");
        timing.TimeSource times = new timing.TimeSource() {
            public long nowMicros() { return 0; }
            public long elapsedRealtimeMicros() { return 0; }
            public long getExposureTime() { return 3; }
            public long getFrameDuration() { return 33; }
        };
        // Exposure time and frame duration are read straight from the time source, here 3 and 33.
        ChannelHandler timing = new ChannelHandler(new ChannelDispatcher(0, session), 0, times);
        assertEquals(3, timing.getExposureTime());
        assertEquals(33, timing.getFrameDuration());

        EncoderInput input = new EncoderInput();
        session.inputs.add(input);
        // Kind 1's failure removes the input from the session and records the message "weg" with
        // error code 0.
        new ChannelHandler(input, 1, new EncoderCallback(session)).onFailure(new RuntimeException("weg"));
        assertTrue(session.inputs.isEmpty());
        assertEquals("weg", session.errorMessage);
        assertEquals(0, session.errorCode);

        List<Object> results = new ArrayList<>();
        int[] finished = new int[1];
        CaptureSession capture = new CaptureSession(new adapters.CaptureDispatch(new CaptureDispatcher(results::add)), () -> finished[0]++);
        SessionState sessionState = new SessionState();
        // The stage carries a capture config id of 5. A failure then reports a CaptureResult with
        // id 5 and code 2, and the finish callback runs once.
        ChannelHandler stages = new ChannelHandler(list(new CaptureStage(new TagBundle(Collections.singletonMap("CAPTURE_CONFIG_ID_KEY", 5)))), 0, sessionState);
        new ChannelHandler(stages, 0, capture).onFailure(new RuntimeException("x"));
        CaptureResult result = (CaptureResult) results.get(0);
        assertEquals(5, result.captureId);
        assertEquals(2, result.exception.code);
        assertEquals(1, finished[0]);
        // After the session is closed, a failure adds no result and does not call finish. Only the
        // later success raises the count to 2.
        sessionState.closed = true;
        new ChannelHandler(stages, 0, capture).onFailure(new RuntimeException("x"));
        assertEquals(1, results.size());
        new ChannelHandler(stages, 0, capture).onSuccess(null);
        assertEquals(2, finished[0]);
    }

    private static ArrayList<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    private ChannelHandler resolver;

    private SpecResult specs(CameraInfo camera, ArrayList<Object> added, ArrayList<Object> attached) {
        // Fixes every other argument to the same values, so each call varies only the camera and
        // the new or attached use cases.
        return resolver.buildSuggestedStreamSpecs(0, camera, added, attached, new Options(), new android.util.Range<>(0, 0), false);
    }

    private static UseCase useCase(Size... sizes) {
        UseCase useCase = new UseCase();
        useCase.config.with(UseCaseConfig.SUPPORTED_SIZES, Arrays.asList(sizes));
        return useCase;
    }

    @Test
    public void suggestedStreamSpecsAndRefusals() {
        CameraRegistry registry = new CameraRegistry();
        registry.cameras.put("0", new CameraEntry());
        // Resolver kind 0 uses a provider that always returns 640×480 and a registry that holds
        // camera "0".
        resolver = new ChannelHandler((cameracompat.SizeProvider) u -> new Size(640, 480), 0, registry);
        CameraInfo camera = new CameraInfo("0");
        // Of the preview's sizes, 1920×1080 is chosen, and the result reports Integer.MAX_VALUE as
        // its frame-rate cap.
        UseCase preview = useCase(new Size(1920, 1080), new Size(640, 480));
        SpecResult specs = specs(camera, list(preview), list());
        assertEquals(new Size(1920, 1080), specs.specs.get(preview));
        assertEquals(Integer.MAX_VALUE, specs.maxFrameRate);

        // An attached use case with no stored stream spec is refused.
        UseCase attached = useCase();
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> specs(camera, list(), list(attached)));
        assertEquals("Attached stream spec cannot be null for already attached use cases.", e.getMessage());
        // An unknown camera id such as "9" is refused with "No such camera id".
        e = assertThrows(IllegalArgumentException.class, () -> specs(new CameraInfo("9"), list(preview), list()));
        assertTrue(e.getMessage().startsWith("No such camera id"));
        // Mixing session type 1 with the preview's default type is refused. After the session type
        // is reset to 0, STRICT_FPS still makes resolution throw IllegalStateException.
        UseCase fast = useCase(new Size(640, 480));
        fast.config.with(UseCaseConfig.SESSION_TYPE, 1);
        e = assertThrows(IllegalArgumentException.class, () -> specs(camera, list(preview, fast), list()));
        assertEquals("All sessionTypes should be high-speed when any of them is high-speed", e.getMessage());
        fast.config.with(UseCaseConfig.SESSION_TYPE, 0).with(UseCaseConfig.STRICT_FPS, true);
        assertThrows(IllegalStateException.class, () -> specs(camera, list(preview, fast), list()));
    }

    @Test
    public void activityLifecycleDispatchAndToString() {
        Session parentManager = new Session();
        // The parent manager's own handler holds the listener list that the child's dispatch
        // reaches through its activity reference.
        parentManager.handler = new ChannelHandler(parentManager);
        Session childManager = new Session();
        childManager.activity = new ActivityRef(parentManager);
        ChannelHandler child = new ChannelHandler(childManager);
        ActivityRef fragment = new ActivityRef(childManager);
        // With both listener lists empty, started dispatch completes.
        child.dispatchActivityStarted(fragment, false);
        ((CopyOnWriteArrayList) parentManager.handler.extra).add("listener");
        // After a plain string is added to the parent's list, resumed dispatch throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> child.dispatchActivityResumed(fragment, false));
        childManager.activity = null;
        ((CopyOnWriteArrayList) child.extra).add(null);
        // With no parent activity and a null entry in the child's own list, stopped dispatch
        // throws NullPointerException.
        assertThrows(NullPointerException.class, () -> child.dispatchActivityStopped(fragment, true));

        HashMap<String, Integer> map = new HashMap<>(Collections.singletonMap("a", 1));
        // Kind 25's toString gives the map's text "{a=1}", while kind 24 keeps the default
        // class-and-hash form.
        assertEquals("{a=1}", new ChannelHandler(map, 25, null).toString());
        assertTrue(new ChannelHandler(map, 24, null).toString().startsWith("app.bridge2.ChannelHandler@"));
    }
}
