/*
 * Tests CameraSessionConfigs. createSurfaceSetups builds candidate surface combinations from a
 * preview size and a capture size. getSessionQuirks picks quirk lists from the camera's
 * session-configuration query version, the stabilization mode and the SDK level. camera() builds
 * Robolectric characteristics with the query version set, or absent when given null. Results are
 * compared with quirksApi35 and quirksApi36 themselves, so the test does not depend on what those
 * lists contain.
 */
package app.camera.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import app.camerainfo.CharacteristicsCameraInfo;
import app.config.SurfaceCombination;
import app.config.SurfaceConfig;
import app.config.SurfaceFormat;
import app.config.SurfaceSize;
import app.stabilization.StabilizationMode;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CameraSessionConfigsTest {
    private static CharacteristicsCameraInfo camera(Integer queryVersion) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        if (queryVersion != null) {
            ((ShadowCameraCharacteristics) Shadow.extract(characteristics)).set(CameraCharacteristics.INFO_SESSION_CONFIGURATION_QUERY_VERSION, queryVersion);
        }
        return new CharacteristicsCameraInfo(characteristics);
    }

    @Test
    public void createSurfaceSetupsPairsPreviewWithJpegThenJpegR() {
        // Each setup pairs a PRIV surface at the preview size with a still surface at the capture
        // size; the first uses JPEG and the second JPEG_R.
        ArrayList<SurfaceCombination> setups = CameraSessionConfigs.createSurfaceSetups(SurfaceSize.S1080P, SurfaceSize.MAXIMUM);
        assertEquals(2, setups.size());
        List<SurfaceConfig> first = setups.get(0).surfaceConfigs;
        assertEquals(new SurfaceConfig(SurfaceFormat.PRIV, SurfaceSize.S1080P, 0L), first.get(0));
        assertEquals(new SurfaceConfig(SurfaceFormat.JPEG, SurfaceSize.MAXIMUM, 0L), first.get(1));
        assertEquals(SurfaceFormat.JPEG_R, setups.get(1).surfaceConfigs.get(1).format());
    }

    @Test
    public void sessionQuirksFollowQueryVersionAndStabilization() {
        List api35 = (List) CameraSessionConfigs.quirksApi35.getValue();
        List api36 = (List) CameraSessionConfigs.quirksApi36.getValue();
        // Query version 36 with stabilization OFF yields both lists joined, API 35 quirks first;
        // the assertSame calls check the element at index api35.size() is the first API 36 quirk.
        List both = CameraSessionConfigs.getSessionQuirks(camera(36), StabilizationMode.OFF);
        assertEquals(api35.size() + api36.size(), both.size());
        assertSame(api35.get(0), both.get(0));
        assertSame(api36.get(0), both.get(api35.size()));
        // PREVIEW stabilization keeps only the API 35 quirks, while ON keeps only the API 36 ones.
        assertEquals(api35, CameraSessionConfigs.getSessionQuirks(camera(36), StabilizationMode.PREVIEW));
        assertEquals(api36, CameraSessionConfigs.getSessionQuirks(camera(36), StabilizationMode.ON));
        // Version 35 yields only the API 35 quirks and version 34 yields none.
        assertEquals(api35, CameraSessionConfigs.getSessionQuirks(camera(35), StabilizationMode.UNSPECIFIED));
        assertTrue(CameraSessionConfigs.getSessionQuirks(camera(34), StabilizationMode.OFF).isEmpty());
    }

    @Test
    public void missingQueryVersionIsRefusedAndOlderSdksHaveNoQuirks() {
        // With no query version set, getSessionQuirks throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> CameraSessionConfigs.getSessionQuirks(camera(null), StabilizationMode.OFF));
        // With SDK_INT forced to 34, even a version-36 camera gets no quirks.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 34);
        assertTrue(CameraSessionConfigs.getSessionQuirks(camera(36), StabilizationMode.OFF).isEmpty());
    }
}
