// Stand-in for CameraX's ImageUtil bitmap helpers: RGBA pixels or JPEG bytes to a Bitmap.
package images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import capture.CameraImage;
import capture.ConvertedImage;

import java.nio.ByteBuffer;

public final class BitmapConverter {
    private BitmapConverter() {}

    public static Bitmap toBitmap(ConvertedImage image) {
        Bitmap bitmap = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888);
        image.rgba.rewind();
        bitmap.copyPixelsFromBuffer(image.rgba);
        return bitmap;
    }

    /** Decodes the JPEG bytes of the first plane; throws UnsupportedOperationException when they don't decode. */
    public static Bitmap toBitmap(CameraImage image) {
        ByteBuffer buffer = image.planes[0].duplicate();
        buffer.rewind();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            throw new UnsupportedOperationException("Decode jpeg byte array failed");
        }
        return bitmap;
    }
}
