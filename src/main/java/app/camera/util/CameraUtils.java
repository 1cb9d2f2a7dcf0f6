/*
 * Static helpers shared by the camera code: number and byte conversions, window and display
 * handling that reports size and density to a plugin bridge, registration of message-channel
 * handlers for three proxy APIs, reads of auto-exposure, focus and white-balance modes from camera
 * characteristics, merging of stabilization settings across use cases, a locked registry of typed
 * keys, and construction of lazy holders. Most methods stand alone. getValidMode builds on
 * getAeAvailableModes, and applyDisplayMetrics uses findActivity to reach the hosting Activity.
 * The two abstract methods are left to subclasses.
 */
package app.camera.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.Range;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;

import app.camera.core.CameraDescriptor;
import app.camera.core.TypedConfig;
import app.camera.core.TypedKey;
import app.camerainfo.CharacteristicsCameraInfo;
import app.camerax.AspectRatioStrategyHandler;
import app.camerax.ImageCaptureHandler;
import app.camerax.ProxyApi;
import app.camerax.SystemServicesHandler;
import app.camerax.SystemServicesProxyApi;
import app.checks.Checks;
import app.config.CaptureType;
import app.config.ConfigLayer;
import app.config.UseCaseSettings;
import app.core.PigeonRequest;
import app.errors.Errors;
import app.failures.Failures;
import app.fault.Unreachable;
import app.functions.Initializer;
import app.functions.Mapper;
import app.insets.InsetsBuilder;
import app.insets.InsetsBuilderApi29;
import app.insets.InsetsSnapshot;
import app.lazy.LazyMode;
import app.lazy.LazySource;
import app.lazy.LazyValue;
import app.lazy.PublishedLazyValue;
import app.lazy.Uninitialized;
import app.lazy.UnsyncLazyValue;
import app.logging.TraceLog;
import app.maps.IntArrayView;
import app.messaging.MessageCodec;
import app.messaging.Messenger;
import app.metrics.WindowMetricsApi30;
import app.plugin.PluginBinding;
import app.reflect.ClassTypeRef;
import app.reflect.TypeRef;
import app.stabilization.StabilizationMode;
import app.support.IndexedCodec;
import app.text.Strings;
import app.usecase.CameraUseCase;
import app.views.ViewLookup;
import app.windows.DecorFitsCompat;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public abstract class CameraUtils implements ViewLookup {

    public abstract boolean isSessionActive();
    public abstract View createView(int viewId);

    /**
     * Widens an Integer to a Long and passes a Long through. Any other type, or null, yields null.
     * For example, Integer 5 gives 5L and a Double gives null.
     */
    public static Long asLong(Object longValue) {
        if (longValue instanceof Integer) {
            return ((Integer) longValue).longValue();
        } else if (longValue instanceof Long) {
            return (Long) longValue;
        } else {
            return null;
        }
    }

    /**
     * Chooses the window API by SDK level: API 35 and up, then API 30 and up, and below that raw
     * system UI visibility flags on the decor view.
     */
    public static void setLightStatusBars(Window window, boolean isLight) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            DecorFitsCompat.applyApi35(window, isLight);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            DecorFitsCompat.applyApi30(window, isLight);
        } else {
            View view = window.getDecorView();
            // Reads the current flags first so that only the three layout flags change and every
            // other bit is kept.
            int systemUiVisibility = view.getSystemUiVisibility();
            if (isLight) {
                // A light request clears STABLE, HIDE_NAVIGATION and FULLSCREEN. The else branch
                // sets all three.
                view.setSystemUiVisibility(systemUiVisibility & ~(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN));
            } else {
                view.setSystemUiVisibility(systemUiVisibility | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    /**
     * Registers one channel per AspectRatioStrategy method name, five in all. The same codec and
     * builder arguments are used for each.
     */
    public static void setUpAspectRatioStrategyChannel(Messenger binaryMessenger, ProxyApi api) {
        // With no api, a fresh IndexedCodec stands in for the registrar's codec so that the
        // channels can still be built.
        MessageCodec codec = api != null ? api.registrar.getCodec() : new IndexedCodec(1);
        {
            String channelName = "dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.pigeon_defaultConstructor";
            PigeonRequest channel = new PigeonRequest(binaryMessenger, channelName, codec, 29, false);
            if (api != null) {
                // The second handler argument rises from 0 for the constructor to 4 for
                // getPreferredAspectRatio, pairing each handler with the name of its channel.
                channel.setHandler(new AspectRatioStrategyHandler(api, 0));
            } else {
                // A null api installs a null handler on every name instead of a dispatcher.
                channel.setHandler(null);
            }
        }
        {
            String channelName = "dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.ratio_16_9FallbackAutoStrategy";
            PigeonRequest channel = new PigeonRequest(binaryMessenger, channelName, codec, 29, false);
            if (api != null) {
                channel.setHandler(new AspectRatioStrategyHandler(api, 1));
            } else {
                channel.setHandler(null);
            }
        }
        {
            String channelName = "dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.ratio_4_3FallbackAutoStrategy";
            PigeonRequest channel = new PigeonRequest(binaryMessenger, channelName, codec, 29, false);
            if (api != null) {
                channel.setHandler(new AspectRatioStrategyHandler(api, 2));
            } else {
                channel.setHandler(null);
            }
        }
        {
            String channelName = "dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.getFallbackRule";
            PigeonRequest channel = new PigeonRequest(binaryMessenger, channelName, codec, 29, false);
            if (api != null) {
                channel.setHandler(new AspectRatioStrategyHandler(api, 3));
            } else {
                channel.setHandler(null);
            }
        }
        {
            String channelName = "dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.getPreferredAspectRatio";
            PigeonRequest channel = new PigeonRequest(binaryMessenger, channelName, codec, 29, false);
            if (api != null) {
                channel.setHandler(new AspectRatioStrategyHandler(api, 4));
            } else {
                channel.setHandler(null);
            }
        }
    }

    /**
     * Registers three SystemServicesManager channels the same way: handler index 0 for the
     * constructor, 1 for requestCameraPermissions and 2 for getTempFilePath.
     */
    public static void setUpSystemServicesChannel(Messenger binaryMessenger, SystemServicesProxyApi api) {
        MessageCodec codec = api != null ? api.registrar.getCodec() : new IndexedCodec(1);
        {
            String channelName = "dev.flutter.pigeon.camera_android_camerax.SystemServicesManager.pigeon_defaultConstructor";
            PigeonRequest channel = new PigeonRequest(binaryMessenger, channelName, codec, 29, false);
            if (api != null) {
                channel.setHandler(new SystemServicesHandler(api, 0));
            } else {
                channel.setHandler(null);
            }
        }
        {
            String channelName = "dev.flutter.pigeon.camera_android_camerax.SystemServicesManager.requestCameraPermissions";
            PigeonRequest channel = new PigeonRequest(binaryMessenger, channelName, codec, 29, false);
            if (api != null) {
                channel.setHandler(new SystemServicesHandler(api, 1));
            } else {
                channel.setHandler(null);
            }
        }
        {
            String channelName = "dev.flutter.pigeon.camera_android_camerax.SystemServicesManager.getTempFilePath";
            PigeonRequest channel = new PigeonRequest(binaryMessenger, channelName, codec, 29, false);
            if (api != null) {
                channel.setHandler(new SystemServicesHandler(api, 2));
            } else {
                channel.setHandler(null);
            }
        }
    }

    /**
     * Registers four ImageCapture channels the same way, with indexes 0 to 3 for the constructor,
     * setFlashMode, takePicture and setTargetRotation.
     */
    public static void setUpImageCaptureChannel(Messenger binaryMessenger, ProxyApi api) {
        MessageCodec codec = api != null ? api.registrar.getCodec() : new IndexedCodec(1);
        {
            String channelName = "dev.flutter.pigeon.camera_android_camerax.ImageCapture.pigeon_defaultConstructor";
            PigeonRequest channel = new PigeonRequest(binaryMessenger, channelName, codec, 29, false);
            if (api != null) {
                channel.setHandler(new ImageCaptureHandler(api, 0));
            } else {
                channel.setHandler(null);
            }
        }
        {
            String channelName = "dev.flutter.pigeon.camera_android_camerax.ImageCapture.setFlashMode";
            PigeonRequest channel = new PigeonRequest(binaryMessenger, channelName, codec, 29, false);
            if (api != null) {
                channel.setHandler(new ImageCaptureHandler(api, 1));
            } else {
                channel.setHandler(null);
            }
        }
        {
            String channelName = "dev.flutter.pigeon.camera_android_camerax.ImageCapture.takePicture";
            PigeonRequest channel = new PigeonRequest(binaryMessenger, channelName, codec, 29, false);
            if (api != null) {
                channel.setHandler(new ImageCaptureHandler(api, 2));
            } else {
                channel.setHandler(null);
            }
        }
        {
            String channelName = "dev.flutter.pigeon.camera_android_camerax.ImageCapture.setTargetRotation";
            PigeonRequest channel = new PigeonRequest(binaryMessenger, channelName, codec, 29, false);
            if (api != null) {
                channel.setHandler(new ImageCaptureHandler(api, 3));
            } else {
                channel.setHandler(null);
            }
        }
    }

    /**
     * Reads the first four bytes as a big-endian int and ignores any bytes after them.
     */
    public static int bytesToInt(byte[] bytes) {
        if (bytes.length >= 4) {
            // The lower three bytes are masked with 0xFF so that sign extension cannot set high
            // bits. For example, {0x01, 0xFF, 0x00, 0x02} gives 0x01FF0002. The top byte needs no
            // mask because shifting it by 24 drops its extended bits.
            return (bytes[0] << 24)
                    | (bytes[1] & 0xFF) << 16
                    | (bytes[2] & 0xFF) << 8
                    | (bytes[3] & 0xFF);
        } else {
            // Arrays shorter than four bytes are reported through Errors.fail, and the method then
            // returns 0.
            Errors.fail(TraceLog.format("array too small: %s < %s", bytes.length, 4));
            return 0;
        }
    }

    /**
     * Integer division truncates partial frames: 1003 bytes at 4 bytes per frame gives 250.
     */
    public static long bytesToFrames(long numBytes, int bytesPerFrame) {
        Checks.checkArgument("bytesPerFrame must be greater than 0.", bytesPerFrame > 0);
        return numBytes / bytesPerFrame;
    }

    /**
     * Multiplies before dividing so that the nanosecond count keeps its precision. For example,
     * 24000 frames at 48000 Hz gives 500000000 ns.
     */
    public static long framesToNanos(long numFrames, int sampleRate) {
        Checks.checkArgument("sampleRate must be greater than 0.", sampleRate > 0);
        return 1000000000L * numFrames / sampleRate;
    }

    /**
     * Walks the chain of base layers until it reaches a TypedConfig, then asks that layer for the
     * instance of the requested type.
     */
    public static Object resolveRootInstance(ConfigLayer baseValue, TypeRef kClass) {
        if (baseValue instanceof TypedConfig) {
            return ((TypedConfig) baseValue).getByType(kClass);
        } else {
            // Stops at a layer that is its own base, or at null (which fails instanceof), and
            // returns null.
            if (baseValue instanceof ConfigLayer && baseValue.getBase() != baseValue) {
                return resolveRootInstance(baseValue.getBase(), kClass);
            } else {
                return null;
            }
        }
    }

    /**
     * Finds the hosting Activity, takes its full window bounds, and sends width, height and
     * density to the plugin bridge. Without an Activity, nothing is reported.
     */
    public static void applyDisplayMetrics(Context context, PluginBinding plugin) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        Rect windowRect;

        // From API 30 the bounds come from window metrics. Earlier levels use the display's real
        // size with its origin at 0,0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowRect = WindowMetricsApi30.getBounds(activity);
        } else {
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Point outSize = new Point();
            Display display = windowManager.getDefaultDisplay();
            // getRealSize gives the full display size without subtracting system decorations.
            display.getRealSize(outSize);
            windowRect = new Rect(0, 0, outSize.x, outSize.y);
        }

        // only the bounds are used below
        InsetsSnapshot displayFeatures;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            displayFeatures = WindowMetricsApi30.insetsSource.computeInsets(activity);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            displayFeatures = new InsetsBuilderApi29().build();
        } else {
            displayFeatures = new InsetsBuilder().build();
        }

        int left = windowRect.left;
        int top = windowRect.top;
        int right = windowRect.right;
        int bottom = windowRect.bottom;

        // Inverted bounds are passed to Failures.raise, and the method returns before reporting
        // anything.
        if (left > right) {
            Failures.raise(Strings.concat("Left must be less than or equal to right, left: ", left, ", right: ", right));
            return;
        } else if (top > bottom) {
            Failures.raise(Strings.concat("top must be less than or equal to bottom, top: ", top, ", bottom: ", bottom));
            return;
        }

        // The bounds are copied into a new Rect, so width and height come from the checked values.
        Rect window = new Rect(left, top, right, bottom);
        float width = window.width();
        float height = window.height();

        // Density comes from the given context, not from the Activity found above.
        float density = context.getResources().getDisplayMetrics().density;

        plugin.nativeBridge.updateDisplayMetrics(0, width, height, density);
    }

    /**
     * Unwraps ContextWrapper layers recursively until it reaches an Activity. A null base context,
     * or a context that is neither an Activity nor a wrapper, ends the search with null.
     */
    public static Activity findActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        } else {
            return null;
        }
    }

    /**
     * Null sorts before any value. The same reference, including two nulls, compares equal without
     * calling compareTo.
     */
    public static int compareNullable(Comparable first, Comparable second) {
        if (first == second) {
            return 0;
        } else if (first == null) {
            return -1;
        } else if (second == null) {
            return 1;
        } else {
            return first.compareTo(second);
        }
    }

    /**
     * Reads the auto-exposure modes. The cast assumes the characteristics-backed camera info type.
     */
    public static final IntArrayView getAeAvailableModes(CameraDescriptor cameraInfo) {
        Object modes = ((CharacteristicsCameraInfo) cameraInfo).getCharacteristic(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
        // A missing characteristic becomes the one-element array {0}, so callers always get a
        // view. The focus and white-balance readers below use the same fallback.
        return new IntArrayView((int[]) (modes != null ? modes : new int[]{0}));
    }

    public static final IntArrayView getAfAvailableModes(CameraDescriptor cameraInfo) {
        Object modes = ((CharacteristicsCameraInfo) cameraInfo).getCharacteristic(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        return new IntArrayView((int[]) (modes != null ? modes : new int[]{0}));
    }

    public static final IntArrayView getAwbAvailableModes(CameraDescriptor cameraInfo) {
        Object modes = ((CharacteristicsCameraInfo) cameraInfo).getCharacteristic(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES);
        return new IntArrayView((int[]) (modes != null ? modes : new int[]{0}));
    }

    /**
     * Returns the shared TypedKey for a name and creates it on first use. The map is
     * TypedKey.INSTANCES, so other users of that map see the same keys.
     */
    public static TypedKey getOrCreate(String key, TypeRef kClass) {
        HashMap pool = TypedKey.INSTANCES;

        TypedKey typedKey;
        // The lock makes the lookup, creation and insertion one step, so two threads cannot
        // register different keys for the same name.
        synchronized (pool) {
            {
                Object ref = pool.get(key);
                if (ref == null) {
                    ref = new TypedKey(key, kClass);
                    pool.put(key, ref);
                }
                {
                    typedKey = (TypedKey) ref;
                    // A later call must pass an equal type. For example, registering "x" as int
                    // and then asking for "x" as String throws IllegalStateException.
                    boolean sameType = typedKey.type.equals(kClass);
                    if (sameType) {
                        return typedKey;
                    } else {
                        throw new IllegalStateException("Check failed.");
                    }

                }
            }
        }
    }

    /**
     * Maps each primitive class, including void, to its wrapper class by its Java name. A
     * non-primitive class is returned unchanged.
     */
    public static final Class toBoxedClass(TypeRef kClass) {
        Class boxed;
        Class candidate = ((ClassTypeRef) kClass).getJavaClass();
        if (candidate.isPrimitive()) {
            String name = candidate.getName();
            // The nine cases cover every Java primitive name. The default branch keeps the class
            // as it is.
            switch (name) {
                case "boolean":
                    boxed = Boolean.class;
                    break;
                case "char":
                    boxed = Character.class;
                    break;
                case "byte":
                    boxed = Byte.class;
                    break;
                case "short":
                    boxed = Short.class;
                    break;
                case "int":
                    boxed = Integer.class;
                    break;
                case "float":
                    boxed = Float.class;
                    break;
                case "long":
                    boxed = Long.class;
                    break;
                case "double":
                    boxed = Double.class;
                    break;
                case "void":
                    boxed = Void.class;
                    break;
                default:
                    boxed = candidate;
                    break;
            }
        } else {
            boxed = candidate;
        }
        return boxed;
    }

    /**
     * Keeps the requested auto-exposure mode if the camera lists it. Otherwise it falls back to 1
     * when listed, else 0. For example, requesting 3 with modes {0, 1} gives 1.
     */
    public static final int getValidMode(CameraDescriptor cameraInfo, int requestedMode) {
        if (getAeAvailableModes(cameraInfo).contains(requestedMode)) {
            return requestedMode;
        } else {
            // The characteristic is read a second time here, not cached from the check above.
            return getAeAvailableModes(cameraInfo).contains(1) ? 1 : 0;
        }
    }

    /**
     * Merges the preview and video stabilization settings of all use cases into a single mode.
     * Within each pass, the last non-zero value wins.
     */
    public static final StabilizationMode resolveStabilizationMode(ArrayList useCases, Mapper settingsOf) {
        int previewMode = 0;
        int videoMode = 0;
        for (Object useCase : useCases) {
            int stabilizationMode = ((UseCaseSettings) settingsOf.map((CameraUseCase) useCase)).getPreviewStabilizationMode();
            // Zero means the use case sets nothing, so it never overwrites an earlier value.
            if (stabilizationMode != 0) {
                // A different non-zero value replacing an earlier one only logs a warning. It does
                // not stop the merge.
                if (previewMode != stabilizationMode && previewMode != 0) {
                    TraceLog.warn("UseCaseUtil", "Unexpected configurations: Overwriting current previewStabilizationMode(" + previewMode + ") with useCasePreviewStabilization(" + stabilizationMode + ")!");
                }
                previewMode = stabilizationMode;
            }
        }

        for (Object useCase : useCases) {
            int stabilizationMode = ((UseCaseSettings) settingsOf.map((CameraUseCase) useCase)).getVideoStabilizationMode();
            if (stabilizationMode != 0) {
                if (videoMode != stabilizationMode && videoMode != 0) {
                    TraceLog.warn("UseCaseUtil", "Unexpected configurations: Overwriting current videoStabilizationMode(" + videoMode + ") with useCaseVideoStabilization(" + stabilizationMode + ")!");
                }
                videoMode = stabilizationMode;
            }
        }

        StabilizationMode result;
        // Value 1 on either side wins and gives OFF. After that, preview 2 beats video 2. For
        // example, preview 2 with video 1 gives OFF, and preview 0 with video 2 gives ON.
        if (previewMode == 1 || videoMode == 1) {
            result = StabilizationMode.OFF;
        } else if (previewMode == 2) {
            result = StabilizationMode.PREVIEW;
        } else if (videoMode == 2) {
            result = StabilizationMode.ON;
        } else {
            result = StabilizationMode.UNSPECIFIED;
        }
        return result;
    }

    /**
     * Copies through one reusable buffer until end of stream and returns the total bytes written.
     * Neither stream is closed here.
     */
    public static final long copyStream(FileInputStream source, OutputStream target, int bufferSize) throws IOException {
        long bytesCopied = 0L;
        byte[] buffer = new byte[bufferSize];
        int bytesRead = source.read(buffer);
        // read returns a negative count only at end of stream, so every non-negative count is
        // written before the next read.
        while (bytesRead >= 0) {
            target.write(buffer, 0, bytesRead);
            bytesCopied += bytesRead;
            bytesRead = source.read(buffer);
        }
        return bytesCopied;
    }

    // UTF-8 continuation bytes lie in 0x80..0xBF, i.e. -128..-65 as signed bytes
    public static boolean isNotContinuationByte(byte value) {
        // True for ASCII bytes (0 to 127) and for lead bytes from 0xC0 up (-64 to -1). For
        // example, 0xBF (-65) gives false and 0xC2 (-62) gives true.
        return value > -65;
    }

    /**
     * True only when the manufacturer or brand matches the literal name (ignoring case) and the
     * upper-cased model is a key in the ExtraCroppingQuirk map.
     */
    public static boolean isSamsungDevice() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) {
            if (ExtraCroppingQuirk.a.containsKey(Build.MODEL.toUpperCase(Locale.ROOT))) {
                Range<Integer> androidVersions = ExtraCroppingQuirk.a.get(Build.MODEL.toUpperCase(Locale.ROOT));
                // A mapped range limits the match to the SDK levels inside it.
                if (androidVersions != null) {
                    return androidVersions.contains(Build.VERSION.SDK_INT);
                }
                // A key mapped to null counts as a match for every SDK level.
                return true;
            }
        }
        return false;
    }

    /**
     * A use case whose config lacks the capture-type option is logged and treated as not a video
     * capture.
     */
    public static final boolean isVideoCaptureUseCase(CameraUseCase useCase) {
        boolean hasCaptureType = useCase.currentConfig.containsOption(UseCaseSettings.CAPTURE_TYPE_OPTION);
        if (hasCaptureType) {
            return useCase.currentConfig.getCaptureType() == CaptureType.VIDEO_CAPTURE;
        } else {
            TraceLog.log("UseCaseUtil", useCase + " UseCase does not have capture type.");
            return false;
        }
    }

    /**
     * Picks a lazy holder by the mode's ordinal: 0 gives LazyValue, 1 gives PublishedLazyValue and
     * 2 gives UnsyncLazyValue.
     */
    public static LazySource createPipeline(LazyMode mode, Initializer initializer) {
        Uninitialized uninitialized = Uninitialized.INSTANCE;
        return switch (mode.ordinal()) {
            case 0 -> new LazyValue(initializer);
            case 1 -> {
                PublishedLazyValue holder = new PublishedLazyValue();
                holder.initializer = initializer;
                // The value starts as the shared Uninitialized marker instead of null.
                holder.value = uninitialized;
                yield holder;
            }
            case 2 -> {
                UnsyncLazyValue holder = new UnsyncLazyValue();
                holder.initializer = initializer;
                holder.value = uninitialized;
                yield holder;
            }
            default -> {
                // Any other ordinal goes to Unreachable.fail, and the switch then yields null.
                Unreachable.fail();
                yield null;
            }
        };
    }
}
