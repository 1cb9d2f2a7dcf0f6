// Stand-in for CameraX's ImageProxy of an RGBA_8888 reader: the converted pixels, 4 bytes each.
package capture;

import java.nio.ByteBuffer;

public class ConvertedImage implements AutoCloseable {
    public final int width;
    public final int height;
    public final ByteBuffer rgba;
    public boolean closed;

    public ConvertedImage(int width, int height, ByteBuffer rgba) {
        this.width = width;
        this.height = height;
        this.rgba = rgba;
    }

    @Override
    public void close() {
        closed = true;
    }
}
