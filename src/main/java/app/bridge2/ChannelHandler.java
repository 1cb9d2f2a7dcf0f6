/*
 * Routes work from several Android and channel subsystems through one object whose behavior is
 * chosen by the integer kind fixed at construction. The two untyped slots target and extra hold
 * different objects depending on that kind: a method channel, an image reader, a lifecycle
 * session, a map of instance creators, a keystore record store, an AES key and provider, or a
 * camera registry. Each constructor fills the slots its kind needs, and the interface methods cast
 * those slots without checking, so a method must only be called on an instance built for its kind.
 * Beyond dispatching messages, the class parses orientation, overlay and chrome settings from
 * JSON, chooses object constructors for deserialization, decrypts stored EC key pairs with a
 * keystore AES-GCM key, derives keys, tags camera images and resolves camera stream specs for a
 * set of use cases.
 */
package app.bridge2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Pair;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import adapters.CaptureDispatch;
import adapters.ListenerAdapter;
import adapters.SharedState;

import callbacks.UnregistrarListener;

import cameracompat.CameraEntry;
import cameracompat.CameraRegistry;
import app.camera.util.CameraUtils;
import cameracompat.CheckingMethod;
import cameracompat.SizeProvider;
import app.camera.util.StateUtils;
import cameracompat.StreamSpec;

import cameraimpl.Attachment;
import cameraimpl.CameraInfo;
import cameraimpl.CaptureStage;
import cameraimpl.Characteristics;
import cameraimpl.Config;
import cameraimpl.EncoderListener;
import cameraimpl.Observer;
import cameraimpl.ObserverHandle;
import cameraimpl.Options;
import cameraimpl.ResolvedSpecs;
import cameraimpl.ResolvedStreams;
import cameraimpl.Selector;
import cameraimpl.Settings;
import cameraimpl.StreamConfig;
import cameraimpl.StreamRequest;
import cameraimpl.TagBundle;
import cameraimpl.UseCaseConfig;

import capture.CaptureDispatcher;
import capture.CaptureRequest;
import capture.CaptureResult;
import capture.CaptureSession;
import capture.SessionState;

import app.core.PigeonRequest;
import channelstate.RequestState;

import com.google.gson.internal.GsonTypes;

import constructors.FailingConstructor;

import diagnostics.Diagnostics;

import dispatch.CaptureMetadata;
import app.bridge.ChannelDispatcher;
import app.bridge.FormatState;

import ecutil.CurveUtils;

import embedding.KeyHandler;
import embedding.KeyboardManager;
import embedding.Location;

import errors.Failures;

import exposure.ExposureState;

import fragments.ActivityRef;
import fragments.Session;
import fragments.Strings;

import futures.FutureCallback;

import gateway.Gateway;

import gsoninternal.LinkedTreeMap;
import gsoninternal.SpecialCreator;
import gsoninternal.TypeAdapter;
import gsoninternal.TypeUtils;

import helpers.RecordHelper;
import helpers.Rects;

import imaging.Base64Codec;
import imaging.CameraException;
import imaging.DynamicRange;
import imaging.Holder;
import imaging.ImageProxy;
import imaging.ProcessedImage;
import imaging.StateMapper;
import imaging.UseCase;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import logging.TraceLog;

import lookups.SizeLookup;

import messenger.BinaryMessenger;
import messenger.BinaryReply;

import app.platform.DaemonThreadFactory;
import app.platform.DecryptTask;

import plugincommon.BinaryHandler;
import plugincommon.JSONMethodCodec;
import plugincommon.MessageCodec;
import plugincommon.MessageHandler;
import plugincommon.MethodCall;
import plugincommon.MethodCallHandler;
import plugincommon.MethodChannel;
import plugincommon.MethodCodec;
import plugincommon.ReplyHandler;
import plugincommon.Result;
import plugincommon.StandardMethodCodec;

import preconditions.Asserts;

import prf.KeyDeriver;

import prfs.LocalPrf;

import readers.BaseImageReader;
import readers.SizeFilter;

import records.KeyRecord;

import reflect.TypeToken;

import reflection.ReflectionHelper;

import registry.EncoderFactory;
import registry.ImageReaderProxy;

import resolution.ImageInfo;
import resolution.SpecResult;
import resolution.SurfaceMapper;
import resolution.TargetInfo;
import resolution.TargetResolver;

import results.ResultWrapper;

import stabilization.StabilizationMode;

import storage.KeyRecordStore;

import support.Checks;

import systemchannels.ChannelCallbacks;
import systemchannels.ChromeStyle;
import systemchannels.SettingsConfig;
import systemchannels.SystemOverlay;

import textinput.ChannelOwner;

import timing.TimeSource;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements many callback interfaces at once, and every override depends on the slots its kind
 * was given. For example, the image-reader methods need the kind 8 constructor's BaseImageReader
 * in target, and the listener methods need the kind 29 lock and list. Any other pairing ends in a
 * ClassCastException.
 */
public class ChannelHandler implements ImageSource, FutureCallback, MethodCallHandler, KeyDeriver, ObserverHandle,
        BinaryHandler, ReplyHandler, ImageReaderProxy {
    public static SharedState sharedInstance;

    /**
     * Chosen once by the constructor and read by every switch that picks a behavior. Methods
     * without a switch ignore it and rely on the slot types instead.
     */
    public final int kind;
    /**
     * Primary slot. Its meaning depends on kind; for example it holds the MethodChannel for kinds
     * 15 and 18, the executor for crypto calls, or the Session for lifecycle dispatch.
     */
    public Object target;
    /**
     * Secondary slot, also typed by kind. Examples are the listener list for kind 29, the
     * KeyRecordStore for kind 5, the Provider for kind 3, and an optional CaptureRequest for image
     * tagging.
     */
    public Object extra;

    /**
     * Opens a JSON method channel and registers a handler for it. Kind 15 uses "flutter/platform",
     * kind 18 uses "flutter/textinput", and every other kind uses "flutter/localization". The
     * handler receives this instance, not the channel.
     */
    public ChannelHandler(BinaryMessenger messenger, int kind) {
        this.kind = kind;
        switch (kind) {
            case 15: {
                Holder platformHandler = new Holder(24, this);
                MethodChannel channel = new MethodChannel(messenger, "flutter/platform", JSONMethodCodec.INSTANCE, null);
                // The channel is stored in target before the handler is registered, so the slot is
                // already filled by the time a call can arrive.
                this.target = channel;
                channel.setMethodCallHandler(platformHandler);
                return;
            }
            case 18: {
                ChannelCallbacks textInputCallbacks = new ChannelCallbacks(7, this);
                MethodChannel channel = new MethodChannel(messenger, "flutter/textinput", JSONMethodCodec.INSTANCE, null);
                this.target = channel;
                channel.setMethodCallHandler(textInputCallbacks);
                return;
            }
            default: {
                Holder localizationHandler = new Holder(20, this);
                MethodChannel channel = new MethodChannel(messenger, "flutter/localization", JSONMethodCodec.INSTANCE, null);
                this.target = channel;
                channel.setMethodCallHandler(localizationHandler);
                return;
            }
        }
    }

    /**
     * Returns the AES key kept in the Android keystore under one fixed alias, or creates it when
     * the alias is absent. Repeated calls after the first return the same key. The key material
     * never leaves the keystore; callers only receive a handle to use with Cipher.
     */
    public static SecretKey getOrCreateSecretKey()
            throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException, UnrecoverableEntryException, CertificateException {

        String unifiedPush = "UnifiedPush";
        String androidKeyStore = "AndroidKeyStore";

        KeyStore keyStore = KeyStore.getInstance(androidKeyStore);
        // An Android keystore must be loaded before any alias query. Passing null loads the
        // platform store and needs no password.
        keyStore.load(null);

        if (keyStore.containsAlias(unifiedPush)) {
            KeyStore.Entry entry = keyStore.getEntry(unifiedPush, null);
            entry.getClass();

            // Succeeds only if the alias holds a secret-key entry. A key pair stored under the
            // same alias would make this cast throw ClassCastException.
            KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) entry;
            SecretKey secretKey = secretKeyEntry.getSecretKey();
            secretKey.getClass();

            return secretKey;

        } else {
            // Naming the AndroidKeyStore provider makes the generator create the key inside the
            // keystore and save it under the alias given in the spec.
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", androidKeyStore);

            // Limits the key to encryption and decryption in GCM mode with no padding. Any cipher
            // used with it must therefore be "AES/GCM/NoPadding", as getWebPushKeys uses.
            KeyGenParameterSpec keyGenSpec = new KeyGenParameterSpec.Builder(
                    unifiedPush,
                    KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_ENCRYPT
            )
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build();

            keyGenerator.init(keyGenSpec);
            SecretKey secretKey = keyGenerator.generateKey();
            secretKey.getClass();

            return secretKey;
        }
    }

    /**
     * Turns a JSON array of orientation names into a bitmask and then into one result code.
     * Ordinal 0 sets bit 1, ordinal 1 sets bit 4, ordinal 2 sets bit 2 and ordinal 3 sets bit 8.
     * An empty array gives -1, and an unknown name throws NoSuchFieldException without being
     * declared. Repeating a name ORs the same bit again, so duplicates change nothing.
     */
    public static int parseDeviceOrientations(ChannelHandler channelHandler, JSONArray orientationNames) {
        try {
            int orientationMask = 0;
            int firstOrientation = 0;
            outer:
            for (int i = 0; i < orientationNames.length(); i++) {
                String name = orientationNames.getString(i);
                // Each requested name is compared with the wire names of the four values. A match
                // jumps to the next array element; if all four are tried without a match, the loop
                // falls through to the exception below.
                for (int orientation : StateMapper.values(4)) {
                    String wireName;
                    if (orientation == 1) {
                        wireName = "DeviceOrientation.portraitUp";
                    } else if (orientation == 2) {
                        wireName = "DeviceOrientation.portraitDown";
                    } else if (orientation == 3) {
                        wireName = "DeviceOrientation.landscapeLeft";
                    } else if (orientation == 4) {
                        wireName = "DeviceOrientation.landscapeRight";
                    } else {
                        throw null;
                    }
                    if (wireName.equals(name)) {
                        int ordinal = StateMapper.indexOf(orientation);
                        if (ordinal == 0) {
                            orientationMask |= 1;
                        } else if (ordinal == 1) {
                            orientationMask |= 4;
                        } else if (ordinal == 2) {
                            orientationMask |= 2;
                        } else if (ordinal == 3) {
                            orientationMask |= 8;
                        }
                        // the first requested orientation decides ambiguous combinations
                        if (firstOrientation == 0) {
                            // At the first match the mask was still 0, so this records only the
                            // single bit of the first name. Later names never change it.
                            firstOrientation = orientationMask;
                        }
                        continue outer;
                    }
                }
                throw new NoSuchFieldException(StateUtils.concat("No such DeviceOrientation: ", name));
            }
            // Only an empty array leaves the mask at 0, because every other path either sets a bit
            // or throws.
            if (orientationMask == 0) {
                return -1;
            }
            // Single bits and some pairs map directly. For example, ordinals 1 and 0 give mask 5,
            // which returns 12. The combinations listed in the next group fall back to the first
            // requested bit.
            switch (orientationMask) {
                case 2:
                    return 0;
                case 3:
                case 6:
                case 7:
                case 9:
                case 12:
                case 13:
                case 14:
                    // For these combinations the first bit decides: bit 2 returns 0, bit 4 returns
                    // 9 and bit 8 returns 8. For example, mask 3 with bit 2 first returns 0, while
                    // mask 3 with bit 1 first reaches the final return 1.
                    if (firstOrientation == 2) {
                        return 0;
                    }
                    if (firstOrientation == 4) {
                        return 9;
                    }
                    if (firstOrientation == 8) {
                        return 8;
                    }
                    break;
                case 4:
                    return 9;
                case 5:
                    return 12;
                case 8:
                    return 8;
                case 10:
                    return 11;
                case 11:
                    return 2;
                case 15:
                    return 13;
                default:
                    break;
            }
            // Reached for mask 1 alone and for the listed combinations whose first requested bit
            // is 1.
            return 1;
        } catch (Throwable thrown) {
            // Passes on NoSuchFieldException or JSONException unchanged, even though this method
            // declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    /**
     * Collects the overlays named in the JSON array, keeping request order and duplicates. Only
     * TOP_OVERLAYS and BOTTOM_OVERLAYS are added; any other constant whose wire name matches is
     * accepted but adds nothing. An empty array gives an empty list, and an unmatched name throws
     * NoSuchFieldException.
     */
    public static ArrayList parseSystemUiOverlays(ChannelHandler channelHandler, JSONArray overlayNames)
            throws NoSuchFieldException, JSONException {
        ArrayList overlays = new ArrayList<>();
        outer:
        for (int i = 0; i < overlayNames.length(); i++) {
            String name = overlayNames.getString(i);
            for (SystemOverlay systemOverlay : SystemOverlay.values()) {
                if (systemOverlay.wireName.equals(name)) {
                    if (systemOverlay == SystemOverlay.TOP_OVERLAYS) {
                        overlays.add(SystemOverlay.TOP_OVERLAYS);
                    } else if (systemOverlay == SystemOverlay.BOTTOM_OVERLAYS) {
                        overlays.add(SystemOverlay.BOTTOM_OVERLAYS);
                    }
                    continue outer;
                }
            }
            throw new NoSuchFieldException(StateUtils.concat("No such SystemUiOverlay: ", name));
        }
        return overlays;
    }

    /**
     * Maps a mode name to a code from 1 to 4. A name that matches no wire name, including null,
     * ends in an undeclared NoSuchFieldException that contains the name.
     */
    public static int parseSystemUiMode(ChannelHandler channelHandler, String modeName) {
        try {
            for (int mode : StateMapper.values(4)) {
                String wireName;
                if (mode == 1) {
                    wireName = "SystemUiMode.leanBack";
                } else if (mode == 2) {
                    wireName = "SystemUiMode.immersive";
                } else if (mode == 3) {
                    wireName = "SystemUiMode.immersiveSticky";
                } else if (mode == 4) {
                    wireName = "SystemUiMode.edgeToEdge";
                } else {
                    throw null;
                }
                if (wireName.equals(modeName)) {
                    int ordinal = StateMapper.indexOf(mode);
                    // Decodes the ordinal: 0 gives 1, 1 gives 2, 2 gives 3 and anything else gives
                    // 4. For example, a mode with ordinal 2 returns 3.
                    return ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? 4 : 3 : 2 : 1;
                }
            }
            throw new NoSuchFieldException(StateUtils.concat("No such SystemUiMode: ", modeName));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * JSONObject.isNull is true both for a missing key and for an explicit JSON null. Absent
     * colors and contrast flags therefore become null, and absent brightness values become 0. Any
     * value present with the wrong type throws JSONException.
     */
    public static ChromeStyle parseSystemChromeStyle(ChannelHandler channelHandler, JSONObject json)
            throws JSONException {
        return new ChromeStyle(
                json.isNull("statusBarColor") ? null : Integer.valueOf(json.getInt("statusBarColor")),
                json.isNull("statusBarIconBrightness") ? 0 : Strings.parseBrightness(json.getString("statusBarIconBrightness")),
                json.isNull("systemStatusBarContrastEnforced") ? null : Boolean.valueOf(json.getBoolean("systemStatusBarContrastEnforced")),
                json.isNull("systemNavigationBarColor") ? null : Integer.valueOf(json.getInt("systemNavigationBarColor")),
                json.isNull("systemNavigationBarIconBrightness") ? 0 : Strings.parseBrightness(json.getString("systemNavigationBarIconBrightness")),
                json.isNull("systemNavigationBarDividerColor") ? null : Integer.valueOf(json.getInt("systemNavigationBarDividerColor")),
                json.isNull("systemNavigationBarContrastEnforced") ? null : Boolean.valueOf(json.getBoolean("systemNavigationBarContrastEnforced")));
    }

    /**
     * Returns null only for a concrete class, meaning no error. Interfaces also carry the abstract
     * modifier, so the interface test has to run first to get the interface-specific message.
     */
    public static String getInstantiationError(Class cls) {
        int modifiers = cls.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + cls.getName();
        } else if (!Modifier.isAbstract(modifiers)) {
            return null;
        } else {
            return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " + cls.getName() + "\nSee " + "https://github.com/google/gson/blob/main/Troubleshooting.md#".concat("r8-abstract-class");
        }
    }

    /**
     * Packs a text-editing state into a map under five fixed keys. The four indices are boxed as
     * Integer and are not checked against each other or against the text length.
     */
    public static HashMap bauen(String text, int selectionBase, int selectionExtent, int composingBase, int composingExtent) {
        HashMap originalStateMap = new HashMap<>();
        originalStateMap.put("text", text);
        originalStateMap.put("selectionBase", selectionBase);
        originalStateMap.put("selectionExtent", selectionExtent);
        originalStateMap.put("composingBase", composingBase);
        originalStateMap.put("composingExtent", composingExtent);

        return originalStateMap;
    }

    /**
     * Fails fast with NullPointerException on a null activity. The event is then forwarded up the
     * chain of sessions: each parent is told with isInternal true, and recursion continues until a
     * session has no parent activity. Only after that is the listener list in extra consulted.
     */
    public void dispatchActivityStarted(ActivityRef activityRef, boolean isInternal) {
        activityRef.getClass();

        ActivityRef parentActivity = ((Session) this.target).activity;
        if (parentActivity != null) {
            parentActivity.getOwner().handler.dispatchActivityStarted(activityRef, true);
        }

        // extra is the CopyOnWriteArrayList set up by the Session constructor. Its iterator works
        // on a snapshot, so a listener registered during dispatch cannot cause a
        // ConcurrentModificationException.
        Iterator iterator = ((CopyOnWriteArrayList) this.extra).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (isInternal) {
                    throw null;
                }
                throw null;
            }
            Failures.unreachable();
        }
    }

    /**
     * Same upward forwarding as the started event. The parent is always told the event is
     * internal, whatever this caller passed.
     */
    public void dispatchActivityResumed(ActivityRef activityRef, boolean isInternal) {
        activityRef.getClass();

        ActivityRef parentActivity = ((Session) this.target).activity;
        if (parentActivity != null) {
            parentActivity.getOwner().handler.dispatchActivityResumed(activityRef, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.extra).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (isInternal) {
                    throw null;
                }
                throw null;
            }
            Failures.unreachable();
        }
    }

    /**
     * Same as resumed, for the pause event. If the session has no parent and no listeners, the
     * only effect is the null check.
     */
    public void dispatchActivityPaused(ActivityRef activityRef, boolean isInternal) {
        activityRef.getClass();

        ActivityRef parentActivity = ((Session) this.target).activity;
        if (parentActivity != null) {
            parentActivity.getOwner().handler.dispatchActivityPaused(activityRef, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.extra).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (isInternal) {
                    throw null;
                }
                throw null;
            }
            Failures.unreachable();
        }
    }

    /**
     * Forwards the stopping event up the session chain before checking local listeners.
     */
    public void dispatchActivityStopping(ActivityRef activityRef, boolean isInternal) {
        activityRef.getClass();

        ActivityRef parentActivity = ((Session) this.target).activity;
        if (parentActivity != null) {
            parentActivity.getOwner().handler.dispatchActivityStopping(activityRef, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.extra).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (isInternal) {
                    throw null;
                }
                throw null;
            }
            Failures.unreachable();
        }
    }

    /**
     * Reads the session's host scope before forwarding, then dispatches the destroying event to
     * the parent session's handler.
     */
    public void dispatchActivityDestroying(ActivityRef activityRef, boolean isInternal) {
        activityRef.getClass();

        Session session = (Session) this.target;
        Location location = session.host.scope;
        ActivityRef parentActivity = session.activity;
        if (parentActivity != null) {
            parentActivity.getOwner().handler.dispatchActivityDestroying(activityRef, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.extra).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (isInternal) {
                    throw null;
                }
                throw null;
            }
            Failures.unreachable();
        }
    }

    /**
     * Stopped event, same pattern. A null activity fails before any parent is told.
     */
    public void dispatchActivityStopped(ActivityRef activityRef, boolean isInternal) {
        activityRef.getClass();

        ActivityRef parentActivity = ((Session) this.target).activity;
        if (parentActivity != null) {
            parentActivity.getOwner().handler.dispatchActivityStopped(activityRef, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.extra).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (isInternal) {
                    throw null;
                }
                throw null;
            }
            Failures.unreachable();
        }
    }

    /**
     * Pre-destroy event. The parent chain hears it before this session's listener list is
     * examined.
     */
    public void dispatchActivityPreDestroyed(ActivityRef activityRef, boolean isInternal) {
        activityRef.getClass();

        ActivityRef parentActivity = ((Session) this.target).activity;
        if (parentActivity != null) {
            parentActivity.getOwner().handler.dispatchActivityPreDestroyed(activityRef, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.extra).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (isInternal) {
                    throw null;
                }
                throw null;
            }
            Failures.unreachable();
        }
    }

    /**
     * The bundle is forwarded as given and is not null-checked, unlike the activity.
     */
    public void dispatchActivityCreated(ActivityRef activityRef, Bundle bundle, boolean isInternal) {
        activityRef.getClass();

        ActivityRef parentActivity = ((Session) this.target).activity;
        if (parentActivity != null) {
            parentActivity.getOwner().handler.dispatchActivityCreated(activityRef, bundle, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.extra).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (isInternal) {
                    throw null;
                }
                throw null;
            }
            Failures.unreachable();
        }
    }

    /**
     * Destroyed event, same upward forwarding to the parent session with isInternal true.
     */
    public void dispatchActivityDestroyed(ActivityRef activityRef, boolean isInternal) {
        activityRef.getClass();

        ActivityRef parentActivity = ((Session) this.target).activity;
        if (parentActivity != null) {
            parentActivity.getOwner().handler.dispatchActivityDestroyed(activityRef, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.extra).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (isInternal) {
                    throw null;
                }
                throw null;
            }
            Failures.unreachable();
        }
    }

    /**
     * Save-state event. Unlike created, no bundle is carried through the chain.
     */
    public void dispatchActivitySaveInstanceState(ActivityRef activityRef, boolean isInternal) {
        activityRef.getClass();

        ActivityRef parentActivity = ((Session) this.target).activity;
        if (parentActivity != null) {
            parentActivity.getOwner().handler.dispatchActivitySaveInstanceState(activityRef, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.extra).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (isInternal) {
                    throw null;
                }
                throw null;
            }
            Failures.unreachable();
        }
    }

    /**
     * Both the activity and the view must be non-null; each is checked before the parent is told.
     */
    public void dispatchActivityViewCreated(ActivityRef activityRef, View view, boolean isInternal) {
        activityRef.getClass();
        view.getClass();

        ActivityRef parentActivity = ((Session) this.target).activity;
        if (parentActivity != null) {
            parentActivity.getOwner().handler.dispatchActivityViewCreated(activityRef, view, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.extra).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (isInternal) {
                    throw null;
                }
                throw null;
            }
            Failures.unreachable();
        }
    }

    /**
     * Detached event, forwarded to the parent session first and then checked against the local
     * list.
     */
    public void dispatchActivityDetached(ActivityRef activityRef, boolean isInternal) {
        activityRef.getClass();

        ActivityRef parentActivity = ((Session) this.target).activity;
        if (parentActivity != null) {
            parentActivity.getOwner().handler.dispatchActivityDetached(activityRef, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.extra).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (isInternal) {
                    throw null;
                }
                throw null;
            }
            Failures.unreachable();
        }
    }

    /**
     * Picks a constructor strategy in a fixed order: registered creator, EnumSet/EnumMap special
     * case, accessible no-arg constructor, default collection or map implementation, and finally
     * the unsafe fallback when allowUnsafe is true. Moving a step changes which object the
     * deserializer produces.
     */
    public TypeAdapter createTypeAdapter(TypeToken typeToken, boolean allowUnsafe) {
        // Both the full generic type and its raw class are kept. The instance-creator map in
        // target is queried with the exact type first and then with the raw class.
        Type type = typeToken.type;
        Class cls = typeToken.rawType;
        HashMap instanceCreators = (HashMap) this.target;

        Object factoryForTypeToken = instanceCreators.get(type);
        Checks collectionConstructor = null;
        if (factoryForTypeToken == null) {
            if (instanceCreators.get(cls) == null) {
                SpecialCreator specialCreator;

                // Any EnumSet subtype uses the special creator in mode 0, but only EnumMap itself
                // uses mode 1. These cases return before any constructor reflection.
                if (EnumSet.class.isAssignableFrom(cls)) {
                    specialCreator = new SpecialCreator(type, 0);
                } else if (cls == EnumMap.class) {
                    specialCreator = new SpecialCreator(type, 1);
                } else {
                    specialCreator = null;
                }
                if (specialCreator != null) {
                    return specialCreator;
                }

                TypeUtils.checkRegistry((ArrayList) this.extra);

                TypeAdapter objectConstructor = null;

                // Abstract classes and interfaces skip the no-arg constructor search, because they
                // cannot be instantiated directly.
                if (!Modifier.isAbstract(cls.getModifiers())) {
                    Constructor declaredConstructor = null;
                    try {
                        // getDeclaredConstructor also finds private constructors, which is why the
                        // next step has to make the constructor accessible.
                        declaredConstructor = cls.getDeclaredConstructor(new Class[0]);
                    } catch (NoSuchMethodException e) {
                        // no no-args constructor, fall through to the other strategies
                    }
                    if (declaredConstructor != null) {
                        RecordHelper recordHelper = ReflectionHelper.recordHelper;
                        String accessError;
                        try {
                            // Making a constructor accessible can throw, for example across module
                            // boundaries. The message is captured into a FailingConstructor that
                            // is returned in place of a working constructor.
                            declaredConstructor.setAccessible(true);
                            accessError = null;
                        } catch (Exception e) {
                            accessError = "Failed making constructor '" + ReflectionHelper.constructorToString(declaredConstructor) + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " + e.getMessage() + ReflectionHelper.troubleshootingSuffix(e);
                        }

                        if (accessError != null) {
                            objectConstructor = new FailingConstructor(accessError, 2);
                        } else {
                            objectConstructor = new ChannelDispatcher(16, declaredConstructor);
                        }
                    }
                }

                if (objectConstructor != null) {
                    return objectConstructor;
                }

                // The first implementation the declared type can hold wins. For example, a
                // declared List accepts ArrayList and gets Checks(23), while a declared Queue
                // fails the ArrayList, LinkedHashSet and TreeSet tests and gets Checks(26).
                if (Collection.class.isAssignableFrom(cls)) {
                    if (cls.isAssignableFrom(ArrayList.class)) {
                        collectionConstructor = new Checks(23);
                    } else if (cls.isAssignableFrom(LinkedHashSet.class)) {
                        collectionConstructor = new Checks(24);
                    } else if (cls.isAssignableFrom(TreeSet.class)) {
                        collectionConstructor = new Checks(25);
                    } else if (cls.isAssignableFrom(ArrayDeque.class)) {
                        collectionConstructor = new Checks(26);
                    }
                } else if (Map.class.isAssignableFrom(cls)) {
                    // the tree map is only used for maps keyed by String
                    boolean stringKeyed = false;
                    // A raw Map keeps stringKeyed true. A parameterized map only keeps it when its
                    // first type argument's raw type is String; the empty-arguments check guards
                    // the index.
                    if (cls.isAssignableFrom(LinkedTreeMap.class)) {
                        stringKeyed = true;
                        if (type instanceof ParameterizedType) {
                            Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
                            if (actualTypeArguments.length == 0
                                    || GsonTypes.getRawType(actualTypeArguments[0]) != String.class) {
                                stringKeyed = false;
                            }
                        }
                    }
                    if (stringKeyed) {
                        collectionConstructor = new Checks(18);
                    } else if (cls.isAssignableFrom(LinkedHashMap.class)) {
                        collectionConstructor = new Checks(19);
                    } else if (cls.isAssignableFrom(TreeMap.class)) {
                        collectionConstructor = new Checks(20);
                    } else if (cls.isAssignableFrom(ConcurrentHashMap.class)) {
                        collectionConstructor = new Checks(21);
                    } else if (cls.isAssignableFrom(ConcurrentSkipListMap.class)) {
                        collectionConstructor = new Checks(22);
                    }
                }
                if (collectionConstructor != null) {
                    return collectionConstructor;
                }

                // Reached when no creator, special case, constructor or default implementation
                // matched. Interfaces and abstract classes get their specific message here.
                String instantiationError = getInstantiationError(cls);
                if (instantiationError != null) {
                    return new FailingConstructor(instantiationError, 3);
                }
                // When allowUnsafe is false, a concrete class without a usable constructor gets an
                // error instead of the fallback.
                if (!allowUnsafe) {
                    String error = "Unable to create instance of " + cls + "; Register an InstanceCreator or a TypeAdapter for this type.";
                    return new FailingConstructor(error, 4);
                }
                // The last resort is for a concrete class without a usable no-arg constructor, and
                // only when allowUnsafe is true.
                return new ChannelDispatcher(17, cls);
            }

            Failures.unreachable();
            return null;
        }

        Failures.unreachable();
        return null;
    }

    /**
     * Needs the kind 5 constructor: target is the instance name and extra is the record store. It
     * returns null when there is no record or the record has no IV. Otherwise it decodes the
     * Base64 fields, rebuilds the public key from its encoded point, and decrypts the private key
     * with the keystore AES key. The result is a new kind 4 instance with the auth secret in
     * target and the key pair in extra.
     */
    public ChannelHandler getWebPushKeys() throws IOException, GeneralSecurityException {
        KeyRecordStore recordStore = (KeyRecordStore) this.extra;
        String instanceName = (String) this.target;
        KeyRecord keyRecord = recordStore.findRecord(instanceName);
        if (keyRecord == null) {
            Log.d("UnifiedPush", "getWebPushKeys: no record found");
            return null;
        }
        byte[] authSecret = Base64Codec.decode(keyRecord.authSecret);
        String iv = keyRecord.iv;
        if (iv != null) {
            byte[] ivBytes = Base64Codec.decode(iv);
            byte[] encryptedPrivateKey = Base64Codec.decode(keyRecord.privateKey);
            // The public key is stored as an encoded curve point. Together with the curve
            // parameters it is turned into an X.509-independent ECPublicKeySpec before KeyFactory
            // builds the key.
            ECPoint point = CurveUtils.decodePoint(Base64Codec.decode(keyRecord.publicKey), 1, 1);
            ECParameterSpec spec = CurveUtils.curveSpec(1);
            PublicKey publicKey = KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(point, spec));
            publicKey.getClass();
            ECPublicKey ecPublicKey = (ECPublicKey) publicKey;
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            keyStore.containsAlias("UnifiedPush");
            // If the alias was missing, this call creates a fresh key. That key would fail the tag
            // check on the stored ciphertext, which takes the null path below.
            SecretKey secretKey = getOrCreateSecretKey();
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The tag length is 128 bits, and the IV must be the one stored with the record at
            // encryption time.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(128, ivBytes));
            byte[] privateKeyBytes;
            try {
                // GCM checks the tag before returning any plaintext. A wrong key, IV or altered
                // ciphertext raises AEADBadTagException, which is answered with null rather than
                // propagated.
                privateKeyBytes = cipher.doFinal(encryptedPrivateKey);
            } catch (AEADBadTagException e) {
                Log.e("UnifiedPush", "AEADBadTagException caught for " + instanceName + ", a new keypair must be generated.", e);
                return null;
            }
            // The decrypted bytes must be a PKCS#8 encoding of the EC private key.
            PrivateKey privateKey = KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec(privateKeyBytes));
            Log.d("UnifiedPush", "getWebPushKeys: keys found");
            return new ChannelHandler(authSecret, 4, new KeyPair(ecPublicKey, privateKey));
        }
        Log.d("UnifiedPush", "getWebPushKeys: non encrypted record found");
        return null;
    }

    /**
     * Answers the "zu" and "auf" method calls. All four byte-array arguments ("daten",
     * "schluessel", "nonce", "zusatz") must be present; otherwise the reply is an "ARGUMENTE"
     * error and no work is queued.
     */
    public void handleCryptoOperation(MethodCall call, ResultWrapper result, int operationType) {
        byte[] data = (byte[]) call.argument("daten");
        byte[] key = (byte[]) call.argument("schluessel");
        byte[] nonce = (byte[]) call.argument("nonce");
        byte[] associatedData = (byte[]) call.argument("zusatz");

        if (data != null && key != null && nonce != null && associatedData != null) {
            ExecutorService executor = (ExecutorService) this.target;
            // The executor in target comes from the single-thread constructor path, so tasks run
            // one at a time in submit order. The task receives this instance and the result, so
            // the reply is sent from the task rather than here.
            executor.execute(new DecryptTask(operationType, data, key, nonce, associatedData, this, result));
            return;
        }
        result.error("ARGUMENTE", "daten, schluessel, nonce, zusatz noetig", null);
    }

    /**
     * Needs kind 29: target is the lock and extra the list of registered entries. The given
     * listener is released once for each entry holding an equal listener, so a listener registered
     * twice is released twice. Entries stay in the list.
     */
    @Override
    public void notifyFrameListeners(EncoderListener encoderListener) {
        synchronized (this.target) {
            ArrayList entries = (ArrayList) this.extra;
            int size = entries.size();
            int index = 0;
            while (index < size) {
                // The size is read once before the loop. This is consistent because the lock held
                // above also guards addListener and clearListeners.
                EncoderFactory encoderFactory = (EncoderFactory) entries.get(index);
                index++;
                if (Intrinsics.areEqual(encoderFactory.encoderListener, encoderListener)) {
                    encoderListener.release();
                }
            }
        }
    }

    @Override
    public ImageProxy acquireLatestImage() {
        return wrapImageProxy(((BaseImageReader) this.target).acquireLatestImage());
    }

    /**
     * Rejects a null listener and appends under the shared lock. Duplicates are allowed, and each
     * one gets its own entry and id.
     */
    @Override
    public void addListener(int id, EncoderListener encoderListener, UnregistrarListener unregistrarListener) {
        encoderListener.getClass();
        synchronized (this.target) {
            ((ArrayList) this.extra).add(new EncoderFactory(id, encoderListener, unregistrarListener));
        }
    }

    @Override
    public int getImageFormat() {
        return ((BaseImageReader) this.target).getImageFormat();
    }

    @Override
    public void close() {
        ((BaseImageReader) this.target).close();
    }

    /**
     * Kind 21 decodes the message with the request's codec and hands it to the MessageHandler in
     * target. The reply wrapper is a kind 20 instance whose handleReply encodes the answer with
     * the same codec. Any other kind decodes a method call with the MethodChannel in extra and
     * passes a ResultWrapper to the MethodCallHandler in target.
     */
    @Override
    public void onMessage(ByteBuffer byteBuffer, BinaryReply binaryReply)
            throws NoSuchAlgorithmException, NoSuchPaddingException {
        switch (this.kind) {
            case 21: {
                PigeonRequest request = (PigeonRequest) this.extra;
                try {
                    ((MessageHandler) this.target).onMessage(((MessageCodec) request.codec).decodeMessage(byteBuffer),
                            new ChannelHandler(this, binaryReply, 20, false));
                } catch (RuntimeException e) {
                    Log.e("BasicMessageChannel#".concat((String) request.name), "Failed to handle message", e);
                    // The reply is sent with null so the sender is still answered when the handler
                    // throws a RuntimeException.
                    binaryReply.reply(null);
                }
                return;
            }
            default: {
                MethodChannel methodChannel = (MethodChannel) this.extra;
                MethodCodec methodCodec = methodChannel.codec;
                // Decoding happens outside the try block, so a malformed message propagates
                // instead of producing an encoded failure reply.
                MethodCall methodCall = methodCodec.decodeMethodCall(byteBuffer);
                try {
                    ((MethodCallHandler) this.target).onMethodCall(methodCall, new ResultWrapper(this, 2, binaryReply));
                } catch (RuntimeException e) {
                    Log.e("MethodChannel#" + methodChannel.name, "Failed to handle method call", e);
                    // The failure reply carries the exception message and the full stack trace,
                    // encoded by the channel's own codec.
                    binaryReply.reply(methodCodec.encodeFailure(e.getMessage(), Log.getStackTraceString(e)));
                }
                return;
            }
        }
    }

    /**
     * Each entry is unregistered by its id before its listener is released, and then the list is
     * emptied. Holding the lock for the whole loop keeps a concurrent addListener from adding an
     * entry that would be cleared without being released.
     */
    @Override
    public void clearListeners() {
        synchronized (this.target) {
            ArrayList entries = (ArrayList) this.extra;
            int size = entries.size();
            int index = 0;
            while (index < size) {
                EncoderFactory encoderFactory = (EncoderFactory) entries.get(index);
                index++;
                encoderFactory.unregistrarListener.unregister(encoderFactory.lameId, null);
                encoderFactory.encoderListener.release();
            }
            ((ArrayList) this.extra).clear();
        }
    }

    @Override
    public void reset() {
        ((BaseImageReader) this.target).reset();
    }

    @Override
    public void setOnImageAvailableListener(Observer observer, Executor executor) {
        ((BaseImageReader) this.target).setOnImageAvailableListener(new ListenerAdapter(this, 8, observer), executor);
    }

    @Override
    public int getHeight() {
        return ((BaseImageReader) this.target).getHeight();
    }

    @Override
    public Surface getSurface() {
        return ((BaseImageReader) this.target).getSurface();
    }

    @Override
    public int getWidth() {
        return ((BaseImageReader) this.target).getWidth();
    }

    @Override
    public long getExposureTime() {
        // The mapped value is unboxed to long, so mapValue has to return a non-null Long.
        return (Long) ((ChannelDispatcher) this.target).mapValue(((TimeSource) this.extra).getExposureTime());
    }

    @Override
    public long getFrameDuration() {
        return (Long) ((ChannelDispatcher) this.target).mapValue(((TimeSource) this.extra).getFrameDuration());
    }

    @Override
    public int getMaxImages() {
        return ((BaseImageReader) this.target).getMaxImages();
    }

    /**
     * Kind 1 drops the failed input from its encoder session and reports codec errors with code 1
     * and all other errors with code 0. Kind 7 clears a request only if it is still the current
     * one. Any other kind reports the failure to the capture consumer and finishes the session,
     * unless the session is already closed.
     */
    @Override
    public void onFailure(Throwable th) {
        switch (this.kind) {
            case 1: {
                EncoderSession encoderSession = ((EncoderCallback) this.extra).session;
                encoderSession.inputs.remove((EncoderInput) this.target);
                if (th instanceof MediaCodec.CodecException) {
                    MediaCodec.CodecException codecException = (MediaCodec.CodecException) th;
                    encoderSession.report(1, codecException.getMessage(), codecException);
                } else {
                    encoderSession.report(0, th.getMessage(), th);
                }
                return;
            }
            case 7: {
                TraceLog.checkThread();
                CaptureRequest captureRequest = (CaptureRequest) this.target;
                RequestState requestState = (RequestState) this.extra;

                // Compares by identity. If a newer request has already replaced this one, its
                // failure is ignored and the newer request is left in place.
                if (captureRequest == (CaptureRequest) requestState.request) {
                    TraceLog.warn("CaptureNode", "request aborted, id=" + ((CaptureRequest) requestState.request).id);

                    ChannelHandler owner = (ChannelHandler) requestState.owner;
                    if (owner != null) {
                        // Clears the owner's extra. If the owner is an image-reader instance, its
                        // next wrapped image gets TagBundle.EMPTY instead of this request's tag.
                        owner.extra = null;
                    }

                    requestState.request = null;
                }
                return;
            }
            default: {
                CaptureSession captureSession = (CaptureSession) this.extra;
                ChannelHandler stageHolder = (ChannelHandler) this.target;

                // a closed session reports nothing
                if (!((SessionState) stageHolder.extra).closed) {
                    // The capture id comes from the first stage's tag bundle and becomes -1 when
                    // the tag is absent. A present tag must be an Integer, or the cast fails.
                    Object configId = ((CaptureStage) ((ArrayList) stageHolder.target).get(0)).tagBundle.tags
                            .get("CAPTURE_CONFIG_ID_KEY");
                    int captureId;
                    if (configId == null) {
                        captureId = -1;
                    } else {
                        captureId = (Integer) configId;
                    }
                    boolean isCameraException = th instanceof CameraException;
                    CaptureDispatch dispatch = captureSession.dispatch;
                    if (isCameraException) {
                        CameraException cameraException = (CameraException) th;
                        CaptureResult captureResult = new CaptureResult(captureId, cameraException);
                        dispatch.getClass();
                        TraceLog.checkThread();
                        ((CaptureDispatcher) dispatch.sink).consumer.accept(captureResult);
                    } else {
                        // Errors other than CameraException are wrapped with code 2, so the
                        // consumer always receives a CameraException inside the result.
                        CameraException cameraException = new CameraException(2, "Failed to submit capture request", th);
                        CaptureResult captureResult = new CaptureResult(captureId, cameraException);
                        dispatch.getClass();
                        TraceLog.checkThread();
                        ((CaptureDispatcher) dispatch.sink).consumer.accept(captureResult);
                    }
                    // On this path the session is finished only after the failure result has been
                    // delivered. A closed session is neither reported to nor finished.
                    captureSession.target.finish();
                }
                return;
            }
        }
    }

    /**
     * Kind 3 computes an AES-CMAC with the key in target and the provider in extra. Its output is
     * 16 bytes, truncated to requiredLength, so for example a length of 10 keeps the first 10
     * bytes, and a length above 16 is rejected. Other kinds send inputs of up to 64 bytes to the
     * LocalPrf in target and longer inputs to the instance in extra.
     */
    @Override
    public byte[] deriveKey(byte[] input, int requiredLength) {
        try {
            switch (this.kind) {
                case 3: {
                    if (requiredLength > 16) {
                        throw new InvalidAlgorithmParameterException("outputLength must not be larger than 16");
                    }
                    // A new Mac is created for each call, so concurrent calls share no cipher
                    // state.
                    Mac mac = Mac.getInstance("AESCMAC", (Provider) this.extra);
                    mac.init((SecretKeySpec) this.target);
                    byte[] macResult = mac.doFinal(input);
                    // When the lengths are equal the Mac output is returned as is, without a copy.
                    return requiredLength != macResult.length ? Arrays.copyOf(macResult, requiredLength) : macResult;
                }
                default:
                    return input.length <= 64
                            ? ((LocalPrf) this.target).deriveKey(input, requiredLength)
                            : ((ChannelHandler) this.extra).deriveKey(input, requiredLength);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Kind 1 removes the finished input from its session, kind 7 does nothing, and every other
     * kind finishes the capture session unconditionally.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 1: {
                Void result = (Void) obj;
                ((EncoderCallback) this.extra).session.inputs.remove((EncoderInput) this.target);
                return;
            }
            case 7: {
                Void result = (Void) obj;
                return;
            }
            default: {
                Void result = (Void) obj;
                ((CaptureSession) this.extra).target.finish();
                return;
            }
        }
    }

    /**
     * Kind 17 removes the acknowledged config from the pending queue held in the request's
     * payload, and logs an error while other configs remain queued. Other kinds encode the reply
     * with the codec of the request held by the owning instance in extra, then send it through the
     * BinaryReply in target.
     */
    @Override
    public void handleReply(Object obj) {
        switch (this.kind) {
            case 17: {
                PigeonRequest request = (PigeonRequest) this.extra;
                ConcurrentLinkedQueue pendingConfigs = (ConcurrentLinkedQueue) request.payload;
                SettingsConfig config = (SettingsConfig) this.target;
                pendingConfigs.remove(config);
                if (!((ConcurrentLinkedQueue) request.payload).isEmpty()) {
                    Log.e("SettingsChannel", "The queue becomes empty after removing config generation " + config.generation);
                }
                return;
            }
            default:
                ((BinaryReply) this.target).reply(((MessageCodec) ((PigeonRequest) ((ChannelHandler) this.extra).extra).codec).encodeMessage(obj));
                return;
        }
    }

    @Override
    public ImageProxy acquireNextImage() {
        return wrapImageProxy(((BaseImageReader) this.target).acquireNextImage());
    }

    /**
     * Kind 2 maps "zu" to operation 1 and "auf" to operation 2, and "verfuegbar" returns the
     * provider name of an AES/GCM/NoPadding cipher. Any other method is answered as not
     * implemented.
     */
    @Override
    public void onMethodCall(MethodCall methodCall, Result methodResult)
            throws NoSuchAlgorithmException, NoSuchPaddingException {
        switch (this.kind) {
            case 2: {
                methodCall.getClass();
                String methodName = methodCall.method;

                switch (methodName) {
                    case "zu":
                        handleCryptoOperation(methodCall, (ResultWrapper) methodResult, 1);
                        return;
                    case "auf":
                        handleCryptoOperation(methodCall, (ResultWrapper) methodResult, 2);
                        return;
                    case "verfuegbar":
                        String name = Cipher.getInstance("AES/GCM/NoPadding").getProvider().getName();
                        name.getClass();
                        ((ResultWrapper) methodResult).success(name);
                        return;
                }
                ((ResultWrapper) methodResult).notImplemented();
                return;
            }
            default: {
                // When the holder has no value, the map in target is returned for any method name.
                // Otherwise only "getKeyboardState" is served.
                PigeonRequest keyboardSource = (PigeonRequest) ((Holder) this.extra).value;
                if (keyboardSource == null) {
                    Map map = (Map) this.target;
                    ((ResultWrapper) methodResult).success(map);
                } else if (!methodCall.method.equals("getKeyboardState")) {
                    ((ResultWrapper) methodResult).notImplemented();
                } else {
                    try {
                        // Caches an unmodifiable view of the first handler's pressed keys in
                        // target. As a view it reflects later key changes, and a later call made
                        // after the holder empties returns this cached view.
                        this.target = Collections.unmodifiableMap(
                                ((KeyboardManager) ((KeyHandler[]) keyboardSource.payload)[0]).pressedKeys);
                    } catch (IllegalStateException e) {
                        ((ResultWrapper) methodResult).error("error", e.getMessage(), null);
                        return;
                    }
                    Map map = (Map) this.target;
                    ((ResultWrapper) methodResult).success(map);
                }
                return;
            }
        }
    }

    /**
     * Builds stream specs in two parts. Already attached use cases become StreamRequests rebuilt
     * from their attachments, and new use cases get target sizes and candidate sizes. The method
     * then checks that session types and strict-fps flags agree, resolves dynamic range, fps,
     * stabilization and the checking method, and asks the camera entry for a combination. The
     * registry comes from extra and the size provider from target. With no new use cases, the
     * attachments are returned unchanged with a max frame rate of Integer.MAX_VALUE.
     */
    public SpecResult buildSuggestedStreamSpecs(int requestedSpecModeSetting, CameraInfo cameraInfo,
                                                ArrayList useCaseList, ArrayList surfaceUseCaseList, Options options,
                                                Range batteryRange, boolean isVideoCapable) {
        // Shared default of 0 for the session-type and priority options when a config does not set
        // them.
        Integer zero = 0;
        cameraInfo.getClass();
        options.getClass();
        batteryRange.getClass();

        ArrayList streamRequests = new ArrayList<>();

        String cameraId = cameraInfo.getCameraId();
        cameraId.getClass();

        // Insertion-ordered maps keep the results in the order of the input lists, which the
        // priority indexes built later depend on.
        Map useCaseAttachments = new LinkedHashMap<>();
        Map streamRequestUseCases = new LinkedHashMap<>();

        for (Object nextUseCase : surfaceUseCaseList) {
            UseCase useCase = (UseCase) nextUseCase;
            Attachment attachment = useCase.attachment;
            // Every already attached use case must have both an attachment and a surface size. A
            // missing one fails and returns null.
            if (attachment == null) {
                Failures.fail("Attached stream spec cannot be null for already attached use cases.");
                return null;
            }
            CameraRegistry cameraRegistry = (CameraRegistry) this.extra;
            if (cameraRegistry == null) {
                Checks.error("Required value was null.");
                return null;
            }

            int inputFormat = useCase.config.getInputFormat();
            Size inputSize = useCase.getSurfaceSize();
            if (inputSize == null) {
                Failures.fail("Attached surface resolution cannot be null for already attached use cases.");
                return null;
            }

            Characteristics characteristics = useCase.config.getCharacteristics();

            boolean hasCameraId = cameraRegistry.cameras.containsKey(cameraId);
            Asserts.check("No such camera id in supported combination list: ".concat(cameraId), hasCameraId);

            CameraEntry cameraEntry;
            synchronized (cameraRegistry.lock) {
                // The entry is read under the registry lock. A null result still fails, which
                // covers an entry removed after the unlocked containsKey check.
                cameraEntry = cameraRegistry.cameras.get(cameraId);
            }

            if (cameraEntry == null) {
                Failures.fail("No such camera id in supported combination list: ".concat(cameraId));
                return null;
            }

            StreamConfig paramStreamConfig = cameraEntry.createStreamConfig(requestedSpecModeSetting, inputFormat, inputSize, characteristics);

            int resolvedFormat = useCase.config.getInputFormat();
            Size resolvedSurfaceSize = useCase.getSurfaceSize();
            resolvedSurfaceSize.getClass();
            DynamicRange inputRange = attachment.dynamicRange;

            ArrayList targetRegions = new ArrayList<>();
            if (useCase instanceof FormatState) {
                // A FormatState contributes the target region of each child. Its children come
                // from a HashSet, so the order of the regions is not fixed.
                for (UseCase child : (HashSet<UseCase>) ((FormatState) useCase).children.set) {
                    targetRegions.add(child.config.getTargetRegion());
                }
            } else {
                targetRegions.add(useCase.config.getTargetRegion());
            }

            Settings settings = attachment.settings;

            int sessionType = (Integer) useCase.config.retrieveOption(UseCaseConfig.SESSION_TYPE, zero);

            Config fpsConfig = useCase.config;
            Range defaultFpsRange = Attachment.DEFAULT_FPS_RANGE;
            // Falls back to the attachment default range when no FPS_RANGE is set. Null only
            // results when null is stored explicitly.
            Range fps = (Range) fpsConfig.retrieveOption(UseCaseConfig.FPS_RANGE, defaultFpsRange);
            if (fps == null) {
                Failures.fail("Required value was null.");
                return null;
            }

            Boolean isStrict = (Boolean) useCase.config.retrieveOption(UseCaseConfig.STRICT_FPS, Boolean.FALSE);
            Objects.requireNonNull(isStrict);
            boolean strictFps = isStrict;

            UseCaseConfig limitConfig = useCase.config;
            Size limit = useCase.getSurfaceSize();
            limit.getClass();
            int limitSize = limitConfig.getLimit(limit);

            StreamRequest streamRequest = new StreamRequest(
                    paramStreamConfig, resolvedFormat, resolvedSurfaceSize,
                    inputRange, targetRegions, settings,
                    sessionType, fps, strictFps,
                    limitSize);

            streamRequests.add(streamRequest);
            // Each request maps back to its use case, and each use case to its attachment. The
            // second map later receives the per-request specs, and the first seeds the final
            // result.
            streamRequestUseCases.put(streamRequest, useCase);
            useCaseAttachments.put(useCase, attachment);
        }

        Pair attachmentStreamRequestPair = new Pair<>(useCaseAttachments, streamRequestUseCases);
        Object second = attachmentStreamRequestPair.second;
        second.getClass();
        Map requestUseCaseMap = (Map) second;

        // Computes the target size and format for each new use case, using the selector option
        // (Selector.DEFAULT if unset), the size provider in target and the given range.
        HashMap useCaseTargetInfoMap = TargetResolver.buildMap(useCaseList,
                (Selector) options.retrieveOption(Options.SELECTOR_KEY, Selector.DEFAULT), (SizeProvider) this.target,
                batteryRange);

        String resolutionCameraId = cameraInfo.getCameraId();
        resolutionCameraId.getClass();

        Map newSpecs = new LinkedHashMap<>();

        int maxFrameRate;
        if (!useCaseList.isEmpty()) {
            LinkedHashMap finalStreamSpecConfigMap = new LinkedHashMap<>();
            LinkedHashMap finalStreamSpecCandidateMap = new LinkedHashMap<>();

            Rect sensorRect = null;
            // A missing sensor rectangle is tolerated and leaves the maximum sensor size null for
            // the surface mapper.
            try {
                sensorRect = cameraInfo.getSensorRect();
            } catch (NullPointerException ignored) {
                // the sensor rect is optional
            }

            Size maxSensorSize = sensorRect != null ? Rects.toSize(sensorRect) : null;
            SurfaceMapper surfaceMapper = new SurfaceMapper(cameraInfo, maxSensorSize);

            for (Object nextUseCase : useCaseList) {
                UseCase useCase = (UseCase) nextUseCase;
                Object useCaseTargetObj = useCaseTargetInfoMap.get(useCase);
                if (useCaseTargetObj == null) {
                    Failures.fail("Required value was null.");
                    return null;
                }

                TargetInfo targetInfo = (TargetInfo) useCaseTargetObj;
                UseCaseConfig resolvedConfig = useCase.resolveOption(cameraInfo, targetInfo.size, targetInfo.format);
                resolvedConfig.getClass();

                // Resolved configs become the keys. If two use cases resolve to equal configs, the
                // later one overwrites the earlier in both maps.
                finalStreamSpecConfigMap.put(resolvedConfig, useCase);
                finalStreamSpecCandidateMap.put(resolvedConfig, surfaceMapper.map(resolvedConfig));
            }

            StabilizationMode stabilizationMode = CameraUtils.resolveStabilizationMode(useCaseList,
                    new SizeLookup(useCaseTargetInfoMap, 6, cameraInfo));

            CameraRegistry cameraRegistry = (CameraRegistry) this.extra;
            if (cameraRegistry == null) {
                Checks.error("Required value was null.");
                return null;
            }

            Set attachedRequests = requestUseCaseMap.keySet();
            ArrayList operationsList = new ArrayList<>(attachedRequests);

            boolean isVideoEncoder = false;
            // Becomes true as soon as any new use case is a video capture. Null entries are
            // skipped.
            for (Object nextUseCase : useCaseList) {
                UseCase videoCandidateUseCase = (UseCase) nextUseCase;
                if (videoCandidateUseCase != null && CameraUtils.isVideoCaptureUseCase(videoCandidateUseCase)) {
                    isVideoEncoder = true;
                    break;
                }
            }

            boolean hasCameraId = cameraRegistry.cameras.containsKey(resolutionCameraId);
            Asserts.check("No such camera id in supported combination list: ".concat(resolutionCameraId), hasCameraId);

            CameraEntry cameraEntry;
            synchronized (cameraRegistry.lock) {
                cameraEntry = cameraRegistry.cameras.get(resolutionCameraId);
            }

            if (cameraEntry == null) {
                Failures.fail("No such camera id in supported combination list: ".concat(resolutionCameraId));
                return null;
            }

            ExposureState exposureState = cameraEntry.exposureState;
            // The exposure state is recomputed under its own lock before its size is read for the
            // resolved streams.
            synchronized (exposureState.lock) {
                exposureState.state = exposureState.computeState();
            }

            // Without earlier resolved streams the entry resets them. Otherwise they are rebuilt
            // from the current supported sizes with the fresh exposure size.
            if (cameraEntry.resolvedStreams == null) {
                cameraEntry.resetStreams();
            } else {
                Size exposureSize = cameraEntry.exposureState.getSize();
                Size defaultSize = cameraEntry.getSupportedSizes().defaultSize;
                LinkedHashMap byFormat = cameraEntry.getSupportedSizes().byFormat;
                LinkedHashMap byPreview = cameraEntry.getSupportedSizes().byPreview;
                Size maxSize = cameraEntry.getSupportedSizes().maxSize;
                LinkedHashMap byVideo = cameraEntry.getSupportedSizes().byVideo;
                LinkedHashMap byRaw = cameraEntry.getSupportedSizes().byRaw;
                LinkedHashMap byAnalysis = cameraEntry.getSupportedSizes().byAnalysis;
                LinkedHashMap byCapture = cameraEntry.getSupportedSizes().byCapture;

                cameraEntry.resolvedStreams = new ResolvedStreams(
                        defaultSize, byFormat,
                        exposureSize, byPreview,
                        maxSize, byVideo,
                        byRaw, byAnalysis,
                        byCapture);
            }

            Iterable newConfigs = finalStreamSpecCandidateMap.keySet();
            newConfigs.getClass();

            ArrayList sessionTypeList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(operationsList, 10));
            for (Object nextRequest : operationsList) {
                sessionTypeList.add(Integer.valueOf(((StreamRequest) nextRequest).sessionType));
            }

            ArrayList sessionTypeExpectedList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(newConfigs, 10));
            for (UseCaseConfig streamSpecSelector : (Iterable<UseCaseConfig>) newConfigs) {
                Integer unionSessionType = (Integer) streamSpecSelector.retrieveOption(UseCaseConfig.SESSION_TYPE, zero);
                unionSessionType.getClass();
                sessionTypeExpectedList.add(unionSessionType);
            }

            // Session types of attached requests come first, then those of the new configs.
            List sessionTypeMatchList = CollectionsKt.plus(sessionTypeList, sessionTypeExpectedList);

            // session type 1 is high speed
            boolean isHighSpeedSession = false;
            // Type 1 marks high speed, and it is all or nothing. For example, [1, 1] passes, [0,
            // 0] passes and [1, 0] fails and returns null.
            for (Object next : sessionTypeMatchList) {
                if (((Number) next).intValue() == 1) {
                    isHighSpeedSession = true;
                    break;
                }
            }
            if (isHighSpeedSession && !sessionTypeMatchList.isEmpty()) {
                for (Object next : sessionTypeMatchList) {
                    if (((Number) next).intValue() != 1) {
                        Failures.fail("All sessionTypes should be high-speed when any of them is high-speed");
                        return null;
                    }
                }
            }

            Map filteredStreamSpecCandidateMap;
            // In a high-speed session, each config keeps only those candidate sizes that also
            // appear in the filter's high-speed size list, in their original order. A config can
            // end up with an empty list.
            if (isHighSpeedSession) {
                SizeFilter sizeFilter = cameraEntry.sizeFilter;
                sizeFilter.getClass();
                Iterable mapValueSizes = SizeFilter.filterSizes(CollectionsKt.toMutableList(finalStreamSpecCandidateMap.values()));

                ArrayList highSpeedSupportedSizes = new ArrayList<>();
                for (Object next : mapValueSizes) {
                    Size mapValueSize = (Size) next;
                    if (((List) sizeFilter.highSpeedSizes.getValue()).contains(mapValueSize)) {
                        highSpeedSupportedSizes.add(next);
                    }
                }

                int initialCapacity = MapsKt.mapCapacity(finalStreamSpecCandidateMap.size());
                filteredStreamSpecCandidateMap = new LinkedHashMap<>(initialCapacity);
                for (Map.Entry entry : (Set<Map.Entry>) finalStreamSpecCandidateMap.entrySet()) {
                    Object key = entry.getKey();
                    Iterable candidateSizes = (List) entry.getValue();
                    ArrayList highSpeedSizes = new ArrayList<>();
                    for (Object next : candidateSizes) {
                        if (highSpeedSupportedSizes.contains((Size) next)) {
                            highSpeedSizes.add(next);
                        }
                    }
                    filteredStreamSpecCandidateMap.put(key, highSpeedSizes);
                }
            } else {
                filteredStreamSpecCandidateMap = finalStreamSpecCandidateMap;
            }

            // order the configs by descending priority
            List requestDepthSelectorList = CollectionsKt.toMutableList(filteredStreamSpecCandidateMap.keySet());
            ArrayList requestDepthPriorityList = new ArrayList<>();
            ArrayList requestDepthTestPriorityList = new ArrayList<>();

            for (UseCaseConfig requestSelector : (List<UseCaseConfig>) requestDepthSelectorList) {
                Integer requestTestPriority = (Integer) requestSelector.retrieveOption(UseCaseConfig.PRIORITY, zero);
                requestTestPriority.getClass();
                if (!requestDepthTestPriorityList.contains(requestTestPriority)) {
                    requestDepthTestPriorityList.add(requestTestPriority);
                }
            }

            if (requestDepthTestPriorityList.size() > 1) {
                Collections.sort(requestDepthTestPriorityList);
            }
            Collections.reverse(requestDepthTestPriorityList);

            for (Object next : requestDepthTestPriorityList) {
                int priority = ((Number) next).intValue();
                Iterator selectorIterator = requestDepthSelectorList.iterator();
                while (selectorIterator.hasNext()) {
                    Config sessionSelector = (UseCaseConfig) selectorIterator.next();
                    if (priority == ((Integer) sessionSelector.retrieveOption(UseCaseConfig.PRIORITY, zero)).intValue()) {
                        requestDepthPriorityList.add(Integer.valueOf(requestDepthSelectorList.indexOf(sessionSelector)));
                    }
                }
            }

            // Dynamic ranges are resolved from the attached requests together with the new
            // configs, taken in priority order.
            LinkedHashMap resolvedDynamicRanges = cameraEntry.dynamicRangeResolver.resolve(operationsList,
                    requestDepthSelectorList, requestDepthPriorityList);
            if (TraceLog.isLoggable("CXCP", Log.DEBUG)) {
                Log.d("CXCP", "resolvedDynamicRanges = " + resolvedDynamicRanges);
            }

            // format JPEG_R is 10-bit output
            boolean is10bitSupport = false;
            // 10-bit support is set by a JPEG_R request that is already attached. Failing that,
            // the new configs' input formats are checked.
            for (Object next : operationsList) {
                if (((StreamRequest) next).format == ImageFormat.JPEG_R) {
                    is10bitSupport = true;
                    break;
                }
            }
            // When no attached request uses JPEG_R, the new configs' input formats are checked as
            // well.
            if (!is10bitSupport) {
                Iterator selectorIterator = filteredStreamSpecCandidateMap.keySet().iterator();
                while (selectorIterator.hasNext()) {
                    if (((UseCaseConfig) selectorIterator.next()).getInputFormat() == ImageFormat.JPEG_R) {
                        is10bitSupport = true;
                        break;
                    }
                }
            }

            // The first strict-fps value seen fixes the expected value, and any later difference
            // fails. For example, an attached true and a new false return null. With no values at
            // all it falls back to false.
            Boolean isStrictFpsRequired = null;
            for (Object next : operationsList) {
                boolean streamStrictFpsOption = ((StreamRequest) next).strictFps;
                if (isStrictFpsRequired != null && !isStrictFpsRequired.equals(streamStrictFpsOption)) {
                    Checks.error("All isStrictFpsRequired should be the same");
                    return null;
                }
                isStrictFpsRequired = streamStrictFpsOption;
            }

            for (UseCaseConfig streamSpecSelector : (List<UseCaseConfig>) requestDepthSelectorList) {
                Boolean streamStrictFpsOption = (Boolean) streamSpecSelector.retrieveOption(UseCaseConfig.STRICT_FPS, Boolean.FALSE);
                Objects.requireNonNull(streamStrictFpsOption);
                if (isStrictFpsRequired != null && !isStrictFpsRequired.equals(streamStrictFpsOption)) {
                    Checks.error("All isStrictFpsRequired should be the same");
                    return null;
                }
                isStrictFpsRequired = streamStrictFpsOption;
            }

            boolean isStrictFpsRequiredActual;
            if (isStrictFpsRequired != null) {
                isStrictFpsRequiredActual = isStrictFpsRequired;
            } else {
                isStrictFpsRequiredActual = false;
            }

            // Starts from the default range and folds in every attached request, then every new
            // config in priority order, using the strict flag for each union.
            Range fpsRange = Attachment.DEFAULT_FPS_RANGE;
            fpsRange.getClass();

            for (Object next : operationsList) {
                Range streamRequestFpsRange = ((StreamRequest) next).fpsRange;
                streamRequestFpsRange.getClass();
                fpsRange = CameraEntry.unionRange(streamRequestFpsRange, fpsRange, isStrictFpsRequiredActual);
            }

            for (Object next : requestDepthPriorityList) {
                Config selector = (UseCaseConfig) requestDepthSelectorList.get(((Number) next).intValue());
                Range defaultFpsRange = Attachment.DEFAULT_FPS_RANGE;
                Range selectorFpsRange = (Range) selector.retrieveOption(UseCaseConfig.FPS_RANGE, defaultFpsRange);
                selectorFpsRange.getClass();
                fpsRange = CameraEntry.unionRange(selectorFpsRange, fpsRange, isStrictFpsRequiredActual);
            }

            boolean isPreviewStabilizationOn = stabilizationMode == StabilizationMode.PREVIEW;

            if (TraceLog.isLoggable("CXCP", Log.DEBUG)) {
                Log.d("CXCP",
                        "getSuggestedStreamSpecifications: isPreviewStabilizationSupported = "
                                + cameraEntry.previewStabilizationSupported + ", isFeatureComboInvocation = "
                                + isVideoCapable);
            }

            // Preview stabilization is rejected here only when the camera lacks support and
            // isVideoCapable is set. Otherwise the call goes on without it.
            if (isPreviewStabilizationOn && !cameraEntry.previewStabilizationSupported && isVideoCapable) {
                Failures.fail("Preview stabilization is not supported by the camera.");
                return null;
            }

            fpsRange.getClass();

            // Becomes 10 as soon as any resolved range has a 10-bit depth; otherwise it stays 8.
            int dynamicRangeBits = 8;
            for (Object next : resolvedDynamicRanges.values()) {
                if (((DynamicRange) next).bitDepth == 10) {
                    dynamicRangeBits = 10;
                    break;
                }
            }

            StreamSpec streamSpec = new StreamSpec(
                    requestedSpecModeSetting, dynamicRangeBits, isVideoEncoder,
                    stabilizationMode, is10bitSupport, isHighSpeedSession,
                    isVideoCapable, false, fpsRange,
                    isStrictFpsRequiredActual);

            // The base spec is applied before the checking method is chosen. Each branch below
            // then applies its own adjusted copy before resolving.
            cameraEntry.applySpec(streamSpec);

            // Only video-capable (feature combo) calls count features. A non-video call always
            // resolves without the feature combination. The count adds one each for an HLG 10-bit
            // resolved range, an fps upper bound of exactly 60, stabilization ON or PREVIEW, and a
            // JPEG_R format. For example, HLG plus an upper bound of 60 gives 2, which means
            // WITH_FEATURE_COMBO. An upper bound of 60 alone gives 1, which means trying without
            // the combination first.
            Collection dynamicRangeValueCollection = resolvedDynamicRanges.values();
            CheckingMethod checkingMethod;
            if (!isVideoCapable) {
                checkingMethod = CheckingMethod.WITHOUT_FEATURE_COMBO;
            } else {
                // count the features that need a feature combination query
                int featureCount = dynamicRangeValueCollection.contains(DynamicRange.HLG_10_BIT) ? 1 : 0;

                Integer rangeUpper = (Integer) fpsRange.getUpper();
                if (rangeUpper != null && rangeUpper.intValue() == 60) {
                    featureCount++;
                }

                if (stabilizationMode == StabilizationMode.ON || stabilizationMode == StabilizationMode.PREVIEW) {
                    featureCount++;
                }

                if (is10bitSupport) {
                    featureCount++;
                }

                if (featureCount > 1) {
                    checkingMethod = CheckingMethod.WITH_FEATURE_COMBO;
                } else if (featureCount == 1) {
                    checkingMethod = CheckingMethod.WITHOUT_FEATURE_COMBO_FIRST_AND_THEN_WITH_IT;
                } else {
                    checkingMethod = CheckingMethod.WITHOUT_FEATURE_COMBO;
                }
            }

            if (TraceLog.isLoggable("CXCP", Log.DEBUG)) {
                Log.d("CXCP", "resolveSpecsByCheckingMethod: checkingMethod = " + checkingMethod);
            }

            ResolvedSpecs streamSpecsCombination;
            switch (checkingMethod) {
                case WITHOUT_FEATURE_COMBO: {
                    // The copy without a feature combo passes false and no fps range.
                    StreamSpec streamSpecWithoutFeatureCombo = StreamSpec.copyWith(streamSpec, false, null, 895);

                    cameraEntry.applySpec(streamSpecWithoutFeatureCombo);
                    streamSpecsCombination = cameraEntry.resolveCombination(streamSpecWithoutFeatureCombo, operationsList, filteredStreamSpecCandidateMap, requestDepthSelectorList, requestDepthPriorityList, resolvedDynamicRanges);
                    break;
                }
                case WITH_FEATURE_COMBO: {
                    // The feature-combo copy passes true and the unioned fps range.
                    StreamSpec streamSpecWithFpsRange = StreamSpec.copyWith(streamSpec, true, fpsRange, 639);

                    cameraEntry.applySpec(streamSpecWithFpsRange);
                    streamSpecsCombination = cameraEntry.resolveCombination(streamSpecWithFpsRange, operationsList, filteredStreamSpecCandidateMap, requestDepthSelectorList, requestDepthPriorityList, resolvedDynamicRanges);
                    break;
                }
                case WITHOUT_FEATURE_COMBO_FIRST_AND_THEN_WITH_IT: {
                    IllegalArgumentException withoutComboFailure;
                    // First tries without the combo. Only IllegalArgumentException triggers the
                    // retry; any other exception propagates.
                    try {
                        StreamSpec streamSpecWithoutComboSuggestion = StreamSpec.copyWith(streamSpec, false, null, 895);

                        cameraEntry.applySpec(streamSpecWithoutComboSuggestion);
                        streamSpecsCombination = cameraEntry.resolveCombination(streamSpecWithoutComboSuggestion, operationsList, filteredStreamSpecCandidateMap, requestDepthSelectorList, requestDepthPriorityList, resolvedDynamicRanges);
                        break;
                    } catch (IllegalArgumentException e) {
                        withoutComboFailure = e;
                    }
                    if (TraceLog.isLoggable("CXCP", Log.DEBUG)) {
                        Log.d("CXCP",
                                "Failed to find a supported combination without feature combo, trying again with feature combo",
                                withoutComboFailure);
                    }

                    // The retry passes true like the feature-combo case, but with no fps range.
                    StreamSpec streamSpecWithComboSuggestion = StreamSpec.copyWith(streamSpec, true, null, 895);

                    cameraEntry.applySpec(streamSpecWithComboSuggestion);
                    streamSpecsCombination = cameraEntry.resolveCombination(streamSpecWithComboSuggestion, operationsList, filteredStreamSpecCandidateMap, requestDepthSelectorList, requestDepthPriorityList, resolvedDynamicRanges);
                    break;
                }
                default: {
                    Diagnostics.fail();
                    return null;
                }
            }

            LinkedHashMap specsByConfig = streamSpecsCombination.useCaseSpecs;
            LinkedHashMap specsByRequest = streamSpecsCombination.surfaceSpecs;
            maxFrameRate = streamSpecsCombination.maxFrameRate;
            // Every new config must receive a spec, or the method fails. Attached requests are
            // only copied across if they appear in both the result and the request map.
            for (Map.Entry entry : (Set<Map.Entry>) finalStreamSpecConfigMap.entrySet()) {
                Object newUseCase = entry.getValue();
                Object spec = specsByConfig.get(entry.getKey());
                if (spec == null) {
                    Failures.fail("Required value was null.");
                    return null;
                }
                newSpecs.put(newUseCase, spec);
            }
            for (Map.Entry requestSpecEntry : (Set<Map.Entry>) specsByRequest.entrySet()) {
                if (requestUseCaseMap.containsKey(requestSpecEntry.getKey())) {
                    Object attachedUseCase = requestUseCaseMap.get(requestSpecEntry.getKey());
                    if (attachedUseCase == null) {
                        Failures.fail("Required value was null.");
                        return null;
                    }
                    newSpecs.put(attachedUseCase, requestSpecEntry.getValue());
                }
            }
        } else {
            maxFrameRate = Integer.MAX_VALUE;
        }
        Object first = attachmentStreamRequestPair.first;
        first.getClass();
        Map attachedSpecMap = (Map) first;

        // Starts from the attachments of attached use cases and then overwrites them with the new
        // specs. A use case without a fresh spec keeps its attachment object as its value.
        LinkedHashMap modifiedSpecMap = new LinkedHashMap<>(attachedSpecMap);
        modifiedSpecMap.putAll(newSpecs);

        return new SpecResult(modifiedSpecMap, maxFrameRate);
    }

    @Override
    public String toString() {
        // Only kind 25 prints its map; every other kind uses the default Object text.
        switch (this.kind) {
            case 25:
                return ((HashMap) this.target).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Returns null for a null image without touching extra, so a pending request tag waits for the
     * next real image. Otherwise it builds a one-entry tag bundle from the request's tag key and
     * first tag value, then clears extra. Only the first image after a request is tagged, and
     * later ones get TagBundle.EMPTY.
     */
    public ProcessedImage wrapImageProxy(ImageProxy imageProxy) {
        if (imageProxy == null) {
            return null;
        }
        TagBundle tagBundle;
        if (this.extra == null) {
            tagBundle = TagBundle.EMPTY;
        } else {
            CaptureRequest captureRequest = (CaptureRequest) this.extra;
            // The request's tag value list must be non-empty, or get(0) throws.
            Pair pair = new Pair<>(captureRequest.tagKey, captureRequest.tagValues.get(0));
            ArrayMap map = new ArrayMap<>();
            map.put((String) pair.first, pair.second);
            tagBundle = new TagBundle(map);
        }

        this.extra = null;

        return new ProcessedImage(imageProxy, new Size(imageProxy.getWidth(), imageProxy.getHeight()),
                new ImageInfo(new CaptureMetadata(null, tagBundle, imageProxy.getImageInfo().getTimestamp())));
    }

    /**
     * Pre-create event, forwarded to the parent session with isInternal true before the local list
     * is checked.
     */
    public void dispatchActivityPreCreated(ActivityRef activityRef, boolean isInternal) {
        activityRef.getClass();

        ActivityRef parentActivity = ((Session) this.target).activity;
        if (parentActivity != null) {
            parentActivity.getOwner().handler.dispatchActivityPreCreated(activityRef, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.extra).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (isInternal) {
                    throw null;
                }
                throw null;
            }
            Failures.unreachable();
        }
    }

    /**
     * Reads the session's host scope before forwarding the post-resume event up the parent chain.
     */
    public void dispatchActivityPostResumed(ActivityRef activityRef, boolean isInternal) {
        activityRef.getClass();

        Session session = (Session) this.target;
        Location location = session.host.scope;
        ActivityRef parentActivity = session.activity;
        if (parentActivity != null) {
            parentActivity.getOwner().handler.dispatchActivityPostResumed(activityRef, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.extra).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (isInternal) {
                    throw null;
                }
                throw null;
            }
            Failures.unreachable();
        }
    }

    /**
     * Top-resumed event, forwarded in the same order as the other lifecycle events: parent first,
     * then local listeners.
     */
    public void dispatchActivityResumedTop(ActivityRef activityRef, boolean isInternal) {
        activityRef.getClass();

        ActivityRef parentActivity = ((Session) this.target).activity;
        if (parentActivity != null) {
            parentActivity.getOwner().handler.dispatchActivityResumedTop(activityRef, true);
        }

        Iterator iterator = ((CopyOnWriteArrayList) this.extra).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (isInternal) {
                    throw null;
                }
                throw null;
            }
            Failures.unreachable();
        }
    }

    /**
     * Leaves both slots null, and the flag is not stored, so only methods that need no slots work
     * on such an instance.
     */
    public ChannelHandler(int kind, boolean marker) {
        this.kind = kind;
    }

    public ChannelHandler(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * The trailing flag tells this order apart from the (target, kind, extra) constructor.
     * onMessage uses it to build the kind 20 reply wrapper with the owner in extra.
     */
    public ChannelHandler(Object extra, Object target, int kind, boolean marker) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
    }

    /**
     * Kind 26 stores a new callbacks object that points back to this instance in the holder, so
     * the holder and this instance refer to each other.
     */
    public ChannelHandler(ChannelOwner channelOwner, Holder holder) {
        this.kind = 26;
        this.target = channelOwner;
        this.extra = holder;
        holder.value = new ChannelCallbacks(12, this);
    }

    /**
     * Both arguments are checked for null up front, so getWebPushKeys can read them without
     * checks.
     */
    public ChannelHandler(String instanceName, KeyRecordStore recordStore) {
        this.kind = 5;
        instanceName.getClass();
        recordStore.getClass();
        this.target = instanceName;
        this.extra = recordStore;
    }

    /**
     * Kind 11 starts with an empty copy-on-write listener list, which every lifecycle dispatch
     * method iterates.
     */
    public ChannelHandler(Session session) {
        this.kind = 11;
        this.target = session;
        this.extra = new CopyOnWriteArrayList<>();
    }

    /**
     * Kind 13 starts with an empty map in target and the holder in extra.
     */
    public ChannelHandler(Holder holder) {
        this.kind = 13;
        this.extra = holder;
        this.target = new HashMap<>();
    }

    /**
     * Kind 29 gets a lock object and an empty listener list for the listener methods. Every other
     * kind gets its own single-thread executor and a main-looper Handler, so each such instance
     * starts a separate worker thread.
     */
    public ChannelHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 29:
                this.target = new Object();
                this.extra = new ArrayList<>();
                return;
            default:
                this.target = Executors.newSingleThreadExecutor(new DaemonThreadFactory(1));
                this.extra = new Handler(Looper.getMainLooper());
                return;
        }
    }

    /**
     * Kind 8 starts with extra null, so images are wrapped with an empty tag until a request is
     * stored.
     */
    public ChannelHandler(BaseImageReader imageReader) {
        this.kind = 8;
        this.target = imageReader;
    }

    public ChannelHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.extra = null;
    }

    /**
     * Refused when the FIPS-compatibility check fails. SecretKeySpec does not check the AES key
     * length, so a wrong length only shows up when deriveKey initialises the Mac.
     */
    public ChannelHandler(byte[] key, Provider provider) {
        this.kind = 3;
        if (!StateUtils.isFipsCompatible(1)) {
            Checks.fail("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available");
            throw null;
        }
        this.target = new SecretKeySpec(key, "AES");
        this.extra = provider;
    }

    /**
     * Registers a "flutter/processtext" channel with the standard codec. The channel itself is not
     * kept; only the package manager is stored.
     */
    public ChannelHandler(BinaryMessenger messenger, PackageManager packageManager) {
        this.kind = 16;
        Holder processTextHandler = new Holder(29, this);
        this.target = packageManager;
        new MethodChannel(messenger, "flutter/processtext", StandardMethodCodec.INSTANCE, null).setMethodCallHandler(processTextHandler);
    }

    /**
     * Kind 10 wraps the single animator in a new AnimatorSet held in extra.
     */
    public ChannelHandler(Animator animator) {
        this.kind = 10;
        this.target = null;
        AnimatorSet animatorSet = new AnimatorSet();
        this.extra = animatorSet;
        animatorSet.play(animator);
    }

    public ChannelHandler(Gateway gateway) {
        this.kind = 28;
        this.target = gateway;
        this.extra = new HashMap<>();
    }

    // throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so the checked exception leaves
        // unchanged. Callers write "throw rethrow(e)" so that the compiler sees the branch end.
        throw (T) thrown;
    }
}
