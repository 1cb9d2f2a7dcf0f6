/*
 * Builds the surface combinations a capture session may try and gathers session quirk lists that
 * depend on the camera's reported session-configuration query version and the chosen stabilization
 * mode. createSurfaceSetups pairs one PRIV preview stream with one still-capture stream.
 * getSessionQuirks reads the version from the camera characteristics and appends entries from the
 * two shared lazy lists, reading each only when its condition holds.
 */
package app.camera.util;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import app.camera.core.CameraDescriptor;
import app.camerainfo.CharacteristicsCameraInfo;
import app.config.SurfaceCombination;
import app.config.SurfaceDefaults;
import app.config.SurfaceFormat;
import app.config.SurfaceSize;
import app.errors.Errors;
import app.lazy.LazyValue;
import app.stabilization.StabilizationMode;
import app.support.IndexedInitializer;
import app.surfaces.SurfaceConfigFactory;

import java.util.ArrayList;
import java.util.List;

public abstract class CameraSessionConfigs {

    public static final LazyValue quirksApi36 = new LazyValue(new IndexedInitializer(6));

    public static final LazyValue quirksApi35 = new LazyValue(new IndexedInitializer(5));

    /**
     * Returns a new list on each call: the JPEG pairing at index 0 and the JPEG_R pairing at index
     * 1. Both reuse the preview size for PRIV and the capture size for the still stream, with
     * STANDARD defaults.
     */
    public static ArrayList<SurfaceCombination> createSurfaceSetups(SurfaceSize previewSize, SurfaceSize captureSize) {
        ArrayList<SurfaceCombination> list = new ArrayList<>();
        {
            SurfaceCombination combination = new SurfaceCombination();
            combination.add(SurfaceConfigFactory.create(SurfaceFormat.PRIV, previewSize, SurfaceDefaults.STANDARD));
            combination.add(SurfaceConfigFactory.create(SurfaceFormat.JPEG, captureSize, SurfaceDefaults.STANDARD));
            list.add(combination);
        }
        {
            SurfaceCombination combination = new SurfaceCombination();
            combination.add(SurfaceConfigFactory.create(SurfaceFormat.PRIV, previewSize, SurfaceDefaults.STANDARD));
            combination.add(SurfaceConfigFactory.create(SurfaceFormat.JPEG_R, captureSize, SurfaceDefaults.STANDARD));
            list.add(combination);
        }
        return list;
    }

    public static ArrayList getSessionQuirks(CameraDescriptor cameraInfo, StabilizationMode videoStabilizationMode) {
        ArrayList quirks = new ArrayList<>();
        // The query-version characteristic exists only from API 35, so older devices get an empty
        // list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            Object queryVersion = ((CharacteristicsCameraInfo) cameraInfo).getCharacteristic(CameraCharacteristics.INFO_SESSION_CONFIGURATION_QUERY_VERSION);
            // A missing version goes to Errors.fail, and the method then returns null instead of a
            // list.
            if (queryVersion == null) {
                Errors.fail("Required value was null.");
                return null;
            }
            int cameraSessionConfigQueryVersion = ((Number) queryVersion).intValue();
            // Example: version 36 with PREVIEW adds only the API-35 list, version 36 with ON adds
            // only the API-36 list, and version 36 with OFF adds both, API-35 entries first.
            if (cameraSessionConfigQueryVersion >= 35 && videoStabilizationMode != StabilizationMode.ON) {
                quirks.addAll((List) quirksApi35.getValue());
            }
            if (cameraSessionConfigQueryVersion >= 36 && videoStabilizationMode != StabilizationMode.PREVIEW) {
                quirks.addAll((List) quirksApi36.getValue());
            }
        }
        return quirks;
    }
}
