/*
 * Covers the unrelated helpers in CameraUtils. These include Pigeon channel setup on a
 * DartExecutor, number and byte conversions, status bar styling per SDK level, and frame and
 * nanosecond conversions. They also include config layer lookup, display metrics for the Flutter
 * engine, camera mode lists, typed option keys, stabilization ranking, device checks and lazy
 * holder creation. Each test sets up its own state through Robolectric shadows or
 * ReflectionHelpers.
 */
package app.camera.util;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ContextWrapper;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;

import app.camera.core.TypedConfig;
import app.camerainfo.CharacteristicsCameraInfo;
import app.camerax.ProxyRegistrar;
import app.camerax.SystemServicesProxyApi;
import app.config.CaptureType;
import app.config.ConfigLayer;
import app.config.UseCaseSettings;
import app.lazy.*;
import app.plugin.PluginBinding;
import app.reflect.ClassTypeRef;
import app.stabilization.StabilizationMode;
import app.support.IndexedCodec;
import app.usecase.CameraUseCase;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CameraUtilsTest {
    /**
     * Overrides Build.VERSION.SDK_INT, so later calls in the same test take that SDK's branch.
     */
    private static void sdk(int sdk) {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    private static CharacteristicsCameraInfo camera(int... aeModes) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(characteristics)).set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, aeModes);
        return new CharacteristicsCameraInfo(characteristics);
    }

    private static CameraUseCase useCase(String option, Object value) {
        imaging.UseCase useCase = new imaging.UseCase();
        useCase.config.with(option, value);
        return useCase;
    }

    /**
     * Encodes the arguments with the codec the handlers use and dispatches to the full Pigeon
     * channel name. reply[0] is read right after dispatch, so the handler must answer before
     * dispatch returns.
     */
    private static Object send(DartExecutor messenger, String method, Object... args) {
        IndexedCodec codec = new IndexedCodec(1);
        Object[] reply = new Object[1];
        messenger.dispatch("dev.flutter.pigeon.camera_android_camerax." + method, codec.encodeMessage(Arrays.asList(args)),
                bytes -> reply[0] = codec.decodeMessage(bytes));
        return reply[0];
    }

    @Test
    public void pigeonChannelSetupsRegisterHandlersByIndex() {
        DartExecutor messenger = new DartExecutor();
        SystemServicesProxyApi api = new SystemServicesProxyApi(new ProxyRegistrar(new IndexedCodec(1))) {
            @Override
            public Object call(int method, List<Object> args) {
                // Echoes the method index and first argument, so each reply shows which index a
                // channel was wired to.
                return method + " " + args.get(0);
            }
        };
        CameraUtils.setUpAspectRatioStrategyChannel(messenger, api);
        CameraUtils.setUpImageCaptureChannel(messenger, api);
        CameraUtils.setUpSystemServicesChannel(messenger, api);
        // The three setups register 12 handlers in total.
        assertEquals(12, messenger.handlers.size());
        // Replies come back wrapped in a one-element list: getPreferredAspectRatio maps to index
        // 4, setTargetRotation to 3 and getTempFilePath to 2.
        assertEquals(List.of("4 7"), send(messenger, "AspectRatioStrategy.getPreferredAspectRatio", 7L));
        assertEquals(List.of("3 7"), send(messenger, "ImageCapture.setTargetRotation", 7L));
        assertEquals(List.of("2 x"), send(messenger, "SystemServicesManager.getTempFilePath", "x"));
        // takePicture with no arguments makes args.get(0) throw, and the error returns as a list
        // whose first element ends with the exception's name.
        assertTrue(((List<String>) send(messenger, "ImageCapture.takePicture")).get(0).endsWith("IndexOutOfBoundsException"));
        // Setting up again with a null api removes every handler the setups added.
        CameraUtils.setUpAspectRatioStrategyChannel(messenger, null);
        CameraUtils.setUpImageCaptureChannel(messenger, null);
        CameraUtils.setUpSystemServicesChannel(messenger, null);
        assertTrue(messenger.handlers.isEmpty());
    }

    @Test
    public void smallConversions() {
        // asLong widens an Integer, keeps a Long beyond the int range, and returns null for other
        // types such as a String.
        assertEquals(Long.valueOf(7), CameraUtils.asLong(7));
        assertEquals(Long.valueOf(1L << 40), CameraUtils.asLong(1L << 40));
        assertNull(CameraUtils.asLong("7"));
        // null sorts before any non-null value and equals another null.
        assertEquals(0, CameraUtils.compareNullable(null, null));
        assertEquals(-1, CameraUtils.compareNullable(null, "a"));
        assertEquals(1, CameraUtils.compareNullable("a", null));
        // Bytes 0x80 to 0xBF have the UTF-8 continuation pattern 10xxxxxx, while 0xC3 is a lead
        // byte.
        assertFalse(CameraUtils.isNotContinuationByte((byte) 0x80));
        assertFalse(CameraUtils.isNotContinuationByte((byte) 0xBF));
        assertTrue(CameraUtils.isNotContinuationByte((byte) 0xC3));
        // Primitive classes map to their wrappers, and void maps to Void.
        assertEquals(Integer.class, CameraUtils.toBoxedClass(new ClassTypeRef(int.class)));
        assertEquals(Void.class, CameraUtils.toBoxedClass(new ClassTypeRef(void.class)));
    }

    @Test
    public void setLightStatusBarsOnEachSdkBranch() {
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        View decor = window.getDecorView();
        // Passing false clears decorFitsSystemWindows; on SDK 30 passing true sets it again and
        // leaves the layout-stable flag off.
        CameraUtils.setLightStatusBars(window, false);
        assertFalse(window.decorFitsSystemWindows());
        sdk(30);
        CameraUtils.setLightStatusBars(window, true);
        assertTrue(window.decorFitsSystemWindows());
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        sdk(29);
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        // On SDK 29, false adds flags on top of the existing low-profile bit, and true removes
        // exactly those flags, restoring the original value.
        CameraUtils.setLightStatusBars(window, false);
        assertEquals(0x701, decor.getSystemUiVisibility());
        CameraUtils.setLightStatusBars(window, true);
        assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE, decor.getSystemUiVisibility());
    }

    @Test
    public void bytesToIntFramesAndNanos() {
        // Only the first four bytes are read, big-endian, giving 0x01020304; a three-byte array is
        // refused.
        assertEquals(0x01020304, CameraUtils.bytesToInt(new byte[]{1, 2, 3, 4, 5}));
        assertThrows(IllegalArgumentException.class, () -> CameraUtils.bytesToInt(new byte[3]));
        // bytesToFrames(10, 4) gives 2, so a partial frame is dropped.
        assertEquals(2, CameraUtils.bytesToFrames(10, 4));
        // 24000 frames at 48000 per second is half a second, 500000000 ns; a rate of 0 is refused.
        assertEquals(500000000L, CameraUtils.framesToNanos(24000, 48000));
        assertThrows(IllegalArgumentException.class, () -> CameraUtils.framesToNanos(10, 0));
    }

    @Test
    public void resolveRootInstanceWalksBaseLayers() {
        ClassTypeRef type = new ClassTypeRef(String.class);
        TypedConfig root = new TypedConfig();
        root.instances.put(type, "root");
        ConfigLayer top = new ConfigLayer();
        top.base = root;
        // The instance is found on root by following top.base; a layer that is its own base yields
        // null and the walk still ends.
        assertEquals("root", CameraUtils.resolveRootInstance(top, type));
        top.base = top;
        assertNull(CameraUtils.resolveRootInstance(top, type));
    }

    @Test
    public void applyDisplayMetricsAndFindActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContextWrapper wrapped = new ContextWrapper(new ContextThemeWrapper(activity, 0));
        // findActivity unwraps two context layers to reach the activity.
        assertSame(activity, CameraUtils.findActivity(wrapped));
        FlutterJNI engine = new FlutterJNI();
        CameraUtils.applyDisplayMetrics(RuntimeEnvironment.getApplication(), new PluginBinding(engine));
        // The application context leads to no activity, so the engine's display width stays 0.
        assertEquals(0f, engine.displayWidth, 0f);
        // The wrapped context reaches the activity, and the engine receives its window bounds
        // width and display density.
        CameraUtils.applyDisplayMetrics(wrapped, new PluginBinding(engine));
        android.graphics.Rect bounds = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
        assertEquals(bounds.width(), engine.displayWidth, 0f);
        assertEquals(activity.getResources().getDisplayMetrics().density, engine.displayDensity, 0f);
    }

    @Test
    public void availableModesAndValidModeFallBack() {
        CharacteristicsCameraInfo camera = camera(1, 3);
        // AE modes 1 and 3 were set; the AF list contains 0 and the AWB list lacks 1 without any
        // values being set.
        assertTrue(CameraUtils.getAeAvailableModes(camera).contains(3));
        assertTrue(CameraUtils.getAfAvailableModes(camera).contains(0));
        assertFalse(CameraUtils.getAwbAvailableModes(camera).contains(1));
        assertEquals(3, CameraUtils.getValidMode(camera, 3));
        // Unsupported mode 2 falls back to 1 here, and a camera with modes 0 and 2 falls back to 0
        // for requested mode 3.
        assertEquals(1, CameraUtils.getValidMode(camera, 2));
        assertEquals(0, CameraUtils.getValidMode(camera(0, 2), 3));
    }

    @Test
    public void getOrCreateKeepsOneTypedKeyPerName() {
        // The same name and type give back the same key, while the same name with another type
        // throws.
        assertSame(CameraUtils.getOrCreate("h5.key", new ClassTypeRef(Integer.class)),
                CameraUtils.getOrCreate("h5.key", new ClassTypeRef(Integer.class)));
        assertThrows(IllegalStateException.class, () -> CameraUtils.getOrCreate("h5.key", new ClassTypeRef(Long.class)));
    }

    private static StabilizationMode stabilization(CameraUseCase... useCases) {
        // Each use case's config is read through the given function, using currentConfig.
        return CameraUtils.resolveStabilizationMode(new ArrayList<>(Arrays.asList(useCases)), u -> ((CameraUseCase) u).currentConfig);
    }

    @Test
    public void resolveStabilizationModeRanksOffThenPreview() {
        CameraUseCase preview = useCase(UseCaseSettings.PREVIEW_STABILIZATION_OPTION, 2);
        CameraUseCase videoOn = useCase(UseCaseSettings.VIDEO_STABILIZATION_OPTION, 2);
        // Preview stabilization outranks video stabilization at value 2, a video value of 1 gives
        // OFF, which outranks preview, and an empty list gives UNSPECIFIED.
        assertEquals(StabilizationMode.PREVIEW, stabilization(preview, videoOn));
        assertEquals(StabilizationMode.OFF, stabilization(preview, useCase(UseCaseSettings.VIDEO_STABILIZATION_OPTION, 1)));
        assertEquals(StabilizationMode.ON, stabilization(videoOn));
        assertEquals(StabilizationMode.UNSPECIFIED, stabilization());
    }

    @Test
    public void isSamsungDeviceMatchesListedModelsAndSdk() {
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("sm-t580");
        // The listed model matches at the default SDK and the unlisted one does not; on SDK 24 the
        // unlisted samsung model matches too, and another manufacturer never does.
        assertTrue(CameraUtils.isSamsungDevice());
        ShadowBuild.setModel("SM-J710MN");
        assertFalse(CameraUtils.isSamsungDevice());
        sdk(24);
        assertTrue(CameraUtils.isSamsungDevice());
        ShadowBuild.setManufacturer("Google");
        assertFalse(CameraUtils.isSamsungDevice());
    }

    @Test
    public void isVideoCaptureUseCase() {
        // Only a capture-type option of VIDEO_CAPTURE counts; another capture type or no option
        // gives false.
        assertTrue(CameraUtils.isVideoCaptureUseCase(useCase(UseCaseSettings.CAPTURE_TYPE_OPTION, CaptureType.VIDEO_CAPTURE)));
        assertFalse(CameraUtils.isVideoCaptureUseCase(useCase(UseCaseSettings.CAPTURE_TYPE_OPTION, CaptureType.PREVIEW)));
        assertFalse(CameraUtils.isVideoCaptureUseCase(new CameraUseCase()));
    }

    @Test
    public void createPipelineBuildsTheHolderForEachLazyMode() {
        int[] runs = new int[1];
        List<Class<?>> built = new ArrayList<>();
        for (LazyMode mode : LazyMode.values()) {
            LazySource lazy = CameraUtils.createPipeline(mode, () -> ++runs[0]);
            built.add(lazy.getClass());
            // The expected value is computed before getValue runs, so the first call must run the
            // initializer once and the second must return the cached value without running it
            // again.
            assertEquals(runs[0] + 1, lazy.getValue());
            assertEquals(runs[0], lazy.getValue());
        }
        assertEquals(List.of(LazyValue.class, PublishedLazyValue.class, UnsyncLazyValue.class), built);
        // Three modes make three holders, and each ran the initializer exactly once.
        assertEquals(3, runs[0]);
    }
}
