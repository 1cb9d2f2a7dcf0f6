// Stand-in for CameraX's ImageReaderProxys.createIsolatedReader: an isolated reader handing out at most maxImages images.
package imaging;

import capture.ConvertedImage;

import java.nio.ByteBuffer;

public class ReaderFactory {
    public final int width;
    public final int height;
    public final int format;
    public final int maxImages;
    public int acquired;
    public boolean closed;

    private ReaderFactory(int width, int height, int format, int maxImages) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.maxImages = maxImages;
    }

    public static ReaderFactory createReader(int width, int height, int format, int maxImages) {
        return new ReaderFactory(width, height, format, maxImages);
    }

    /** The next image of the reader's size, or null once closed or when all images are out. */
    public synchronized ConvertedImage acquire() {
        if (closed || acquired >= maxImages) {
            return null;
        }
        acquired++;
        return new ConvertedImage(width, height, ByteBuffer.allocate(width * height * 4));
    }

    public synchronized void close() {
        closed = true;
    }
}
