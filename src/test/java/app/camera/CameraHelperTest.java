/*
 * Covers the small helpers of CameraHelper and two larger paths. resolveFeatureGroup picks a
 * feature set that one of the camera's feature combinations supports, given the bound use cases,
 * the required features and the ordered preferred features. convertPostview turns a YUV or JPEG
 * postview image into a rotated Bitmap and closes the image. The camera here offers two
 * combinations, {HDR, STAB} and {FPS_60, STAB}. Robolectric's native graphics mode lets the test
 * read Bitmap pixels back.
 */
package app.camera;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import app.bridge.FormatState;
import app.config.CaptureType;
import app.config.UseCaseSettings;
import capture.*;
import feature.UseCaseType;
import featurespec.Feature;
import postview.PostviewInput;
import registry.DeviceRegistry;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraHelperTest {
    /**
     * Only STAB is given a use case type, PREVIEW, which is why it needs a preview use case to be
     * resolved.
     */
    final Feature hdr = new Feature("HDR"), fps60 = new Feature("FPS_60"), stab = new Feature("STAB", UseCaseType.PREVIEW);
    final camerainfo.CameraDetails camera = new camerainfo.CameraDetails(1, List.of(Set.of(hdr, stab), Set.of(fps60, stab)));

    /**
     * Returns the resolved feature set, null when nothing is resolved, or the exception message
     * when resolution is refused, so one assertEquals can check all three outcomes.
     */
    Object resolve(List useCases, Set required, List preferred) {
        try {
            Object group = CameraHelper.resolveFeatureGroup(new DeviceRegistry(useCases, required, preferred), camera);
            return group == null ? null : ((feature.TagFilter) group).features;
        } catch (IllegalArgumentException e) {
            return e.getMessage();
        }
    }

    static Object convert(int format, CameraImage image, int rotation) throws Exception {
        return new CameraHelper(0).convertPostview(new PostviewInput(format, image, rotation));
    }

    @Test
    public void smallRoles() {
        assertEquals("bitdm.fach.konto.v1", CameraHelper.prefKey("konto"));
        CameraHelper helper = new CameraHelper(13);
        ByteBuffer message = ByteBuffer.wrap(new byte[3]);
        // A three-byte message is consumed completely and no reply is sent, since the reply
        // callback fails the test.
        helper.onMessage(message, reply -> fail());
        assertFalse(message.hasRemaining());
        // Clearing the singleton forces getStore to build a new store bound to the application
        // context; the second call must return that same instance.
        store.DbStore.instance = null;
        store.DbStore db = helper.getStore(RuntimeEnvironment.getApplication());
        assertSame(RuntimeEnvironment.getApplication(), db.context);
        assertSame(db, helper.getStore(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void threadLocalRandomStaysInItsRange() {
        app.camera.random.ThreadLocalRandomSource source = new app.camera.random.ThreadLocalRandomSource();
        for (int i = 0; i < 50; i++) {
            // nextInt(3, 5) draws from a half-open range, so only 3 or 4 can come out.
            int drawn = source.nextInt(3, 5);
            assertTrue(drawn == 3 || drawn == 4);
        }
    }

    @Test
    public void toFeatureType() {
        CameraUseCase video = new CameraUseCase();
        // A plain CameraUseCase counts as video capture only through its capture-type option;
        // without that option its type is UNDEFINED.
        video.currentConfig.options.put(UseCaseSettings.CAPTURE_TYPE_OPTION, CaptureType.VIDEO_CAPTURE);
        assertEquals(UseCaseType.PREVIEW, CameraHelper.toFeatureType(new PreviewUseCase()));
        assertEquals(UseCaseType.IMAGE_CAPTURE, CameraHelper.toFeatureType(new ImageCaptureUseCase()));
        assertEquals(UseCaseType.IMAGE_ANALYSIS, CameraHelper.toFeatureType(new ImageAnalysisUseCase()));
        assertEquals(UseCaseType.VIDEO_CAPTURE, CameraHelper.toFeatureType(video));
        assertEquals(UseCaseType.STREAM_SHARING, CameraHelper.toFeatureType(new FormatState()));
        assertEquals(UseCaseType.UNDEFINED, CameraHelper.toFeatureType(new CameraUseCase()));
    }

    @Test
    public void resolveFeatureGroup() {
        List preview = List.of(new PreviewUseCase()), capture = List.of(new ImageCaptureUseCase());
        // With no required and no preferred features the result is null rather than an empty set.
        assertNull(resolve(preview, Set.of(), List.of()));
        // Earlier preferred features win; fps60 does not combine with hdr.
        assertEquals(Set.of(stab, hdr), resolve(preview, Set.of(stab), List.of(hdr, fps60)));
        // A preferred feature without its use case is dropped, a required one refused.
        assertEquals(Set.of(fps60), resolve(capture, Set.of(fps60), List.of(stab)));
        // Requiring STAB with only an image-capture use case is refused, and the message names the
        // missing use case type.
        assertEquals("PREVIEW must be added for STAB", resolve(capture, Set.of(stab), List.of()));
        CameraUseCase plain = new CameraUseCase();
        // A use case with no feature type is refused, and the message is built from its toString.
        assertEquals(plain + " is not supported", resolve(List.of(plain), Set.of(hdr), List.of()));
        // HDR and FPS_60 share no combination, so requiring both fails.
        assertEquals("Feature group is not supported", resolve(preview, Set.of(hdr, fps60), List.of()));
    }

    @Test
    public void convertPostview() throws Exception {
        // 4x2 YUV, Y from black to white along x, neutral U and V; rotated by 90 degrees.
        ByteBuffer y = ByteBuffer.wrap(new byte[] {16, 80, 120, (byte) 235, 16, 80, 120, (byte) 235});
        ByteBuffer uv = ByteBuffer.wrap(new byte[] {(byte) 128, (byte) 128});
        // Format 35 with row strides 4, 2, 2 and pixel strides 1: the one chroma row covers the
        // 4x2 frame at half resolution.
        CameraImage yuv = new CameraImage(35, 4, 2, new ByteBuffer[] {y, uv, uv}, new int[] {4, 2, 2}, new int[] {1, 1, 1});
        // Rotating by 90 turns the 4x2 image into one 2 wide and 4 high, and source column x moves
        // to row x. So the black column x=0 lands in row 0, the white column x=3 lands in row 3,
        // and pixel (0,0) is black while (1,3) is white.
        Bitmap bitmap = (Bitmap) convert(35, yuv, 90);
        assertTrue(yuv.closed);
        assertEquals(List.of(2, 4, Color.BLACK, Color.WHITE), List.of(bitmap.getWidth(), bitmap.getHeight(), bitmap.getPixel(0, 0), bitmap.getPixel(1, 3)));
        try {
            // A 45-degree rotation is refused with CaptureException.
            convert(35, yuv, 45);
            fail();
        } catch (capture.CaptureException e) {
            assertEquals("Can't covert YUV to RGB", e.getMessage());
        }

        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // Format 256 holds a single plane of JPEG bytes with no stride arrays; rotating by 270
        // makes the 4x2 image 4 high.
        CameraImage image = new CameraImage(256, 4, 2, new ByteBuffer[] {ByteBuffer.wrap(jpeg.toByteArray())}, null, null);
        bitmap = (Bitmap) convert(256, image, 270);
        assertTrue(image.closed);
        assertEquals(4, bitmap.getHeight());
        // Format 17 is refused with IllegalArgumentException, and the message carries the format
        // number.
        assertEquals("Invalid postview image format : 17", assertThrows(IllegalArgumentException.class, () -> convert(17, image, 0)).getMessage());
    }
}
