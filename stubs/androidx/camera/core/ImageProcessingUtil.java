// Stand-in for CameraX's ImageProcessingUtil (libyuv): YUV_420_888 to RGBA conversion with rotation.
package androidx.camera.core;

import capture.CameraImage;
import capture.CompletionCallback;
import capture.ConvertedImage;

import java.nio.ByteBuffer;

public final class ImageProcessingUtil {
    private ImageProcessingUtil() {}

    /**
     * Converts the YUV image into rgbBuffer (BT.601), rotated clockwise by rotationDegrees, and
     * copies it into the next image of the reader. Null for a non-YUV image, a bad rotation or a
     * reader with no image left.
     */
    public static ConvertedImage convertYUVToRGB(CameraImage src, CompletionCallback reader, ByteBuffer rgbBuffer,
            int rotationDegrees, boolean onePixelShiftEnabled) {
        // onePixelShiftEnabled goes unused in this stub, unlike CameraX, which passes it to its
        // native libyuv conversion to correct a one-pixel shift seen on some devices.
        if (src.getFormat() != 35 || rotationDegrees % 90 != 0 || rotationDegrees < 0 || rotationDegrees >= 360) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        boolean rotated = rotationDegrees % 180 != 0;
        int outW = rotated ? h : w;
        int outH = rotated ? w : h;
        rgbBuffer.clear();
        for (int y = 0; y < outH; y++) {
            for (int x = 0; x < outW; x++) {
                int sx = x;
                int sy = y;
                if (rotationDegrees == 90) {
                    sx = y;
                    sy = h - 1 - x;
                } else if (rotationDegrees == 180) {
                    sx = w - 1 - x;
                    sy = h - 1 - y;
                } else if (rotationDegrees == 270) {
                    sx = w - 1 - y;
                    sy = x;
                }
                int yy = sample(src, 0, sx, sy) - 16;
                int u = sample(src, 1, sx / 2, sy / 2) - 128;
                int v = sample(src, 2, sx / 2, sy / 2) - 128;
                rgbBuffer.put(clamp(1.164 * yy + 1.596 * v));
                rgbBuffer.put(clamp(1.164 * yy - 0.392 * u - 0.813 * v));
                rgbBuffer.put(clamp(1.164 * yy + 2.017 * u));
                rgbBuffer.put((byte) 255);
            }
        }
        rgbBuffer.flip();
        ConvertedImage out = reader.acquire();
        if (out == null) {
            return null;
        }
        out.rgba.put(rgbBuffer);
        out.rgba.flip();
        rgbBuffer.rewind();
        return out;
    }

    private static int sample(CameraImage image, int plane, int x, int y) {
        return image.planes[plane].get(y * image.rowStrides[plane] + x * image.pixelStrides[plane]) & 0xff;
    }

    private static byte clamp(double value) {
        return (byte) Math.max(0, Math.min(255, Math.round(value)));
    }
}
