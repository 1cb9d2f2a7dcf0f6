// Stand-in for CameraX's SettableImageProxy: an image with its own size and image info.
package imaging;

import android.util.Size;

import resolution.ImageInfo;

public class ProcessedImage implements ImageProxy {
    public final ImageProxy image;
    public final Size size;
    public final ImageInfo imageInfo;

    public ProcessedImage(ImageProxy image, Size size, ImageInfo imageInfo) {
        this.image = image;
        this.size = size;
        this.imageInfo = imageInfo;
    }

    @Override
    public int getWidth() {
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    /**
     * Only closes the wrapped image; CameraX also notifies its close listeners.
     */
    @Override
    public void close() {
        image.close();
    }
}
