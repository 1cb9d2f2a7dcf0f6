// Stand-in for CameraX's ImageProxy: an image with its format, size and planes (buffer, row and pixel stride).
package capture;

import java.nio.ByteBuffer;

/**
 * Holds an image's format, size and planes; close only marks closed, whereas CameraX's frees the
 * image.
 */
public class CameraImage implements AutoCloseable {
    public final int format;
    public final int width;
    public final int height;
    public final ByteBuffer[] planes;
    public final int[] rowStrides;
    public final int[] pixelStrides;
    public boolean closed;

    public CameraImage(int format, int width, int height, ByteBuffer[] planes, int[] rowStrides, int[] pixelStrides) {
        this.format = format;
        this.width = width;
        this.height = height;
        this.planes = planes;
        this.rowStrides = rowStrides;
        this.pixelStrides = pixelStrides;
    }

    public int getFormat() {
        return format;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public void close() {
        closed = true;
    }
}
