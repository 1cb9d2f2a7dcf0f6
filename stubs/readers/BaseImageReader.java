// Stand-in for CameraX's AndroidImageReaderProxy: a bounded queue of images that a producer offers;
// the listener hears of each on its executor.
package readers;

import android.view.Surface;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import imaging.ImageProxy;

public class BaseImageReader {
    public interface Listener {
        void onImageAvailable(BaseImageReader reader);
    }

    private final int width;
    private final int height;
    private final int format;
    private final int maxImages;
    private final ArrayDeque<ImageProxy> images = new ArrayDeque<>();
    public Surface surface;
    private Listener listener;
    private Executor executor;
    public boolean closed;

    public BaseImageReader(int width, int height, int format, int maxImages) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.maxImages = maxImages;
    }

    /** An image from the producer; refused once maxImages are queued or after close. */
    public synchronized boolean offer(ImageProxy image) {
        if (closed || images.size() >= maxImages) return false;
        images.add(image);
        Listener l = listener;
        if (l != null) executor.execute(() -> l.onImageAvailable(this));
        return true;
    }

    /** The newest image; older queued ones are closed. */
    public synchronized ImageProxy acquireLatestImage() {
        check();
        ImageProxy latest = images.pollLast();
        while (!images.isEmpty()) images.poll().close();
        return latest;
    }

    public synchronized ImageProxy acquireNextImage() {
        check();
        return images.poll();
    }

    private void check() {
        if (closed) throw new IllegalStateException("ImageReader is closed");
    }

    public int getImageFormat() {
        return format;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getMaxImages() {
        return maxImages;
    }

    public Surface getSurface() {
        return surface;
    }

    public synchronized void close() {
        closed = true;
        reset();
    }

    /** Drops the listener and closes the queued images. */
    public synchronized void reset() {
        listener = null;
        executor = null;
        while (!images.isEmpty()) images.poll().close();
    }

    public synchronized void setOnImageAvailableListener(Listener listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
