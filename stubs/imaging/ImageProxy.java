// Stand-in for CameraX's ImageProxy: an image with its size and capture info.
package imaging;

import resolution.ImageInfo;

public interface ImageProxy extends AutoCloseable {
    int getWidth();

    int getHeight();

    ImageInfo getImageInfo();

    @Override
    void close();
}
