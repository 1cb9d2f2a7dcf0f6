// Stand-in for CameraX's ImageReaderProxy: a reader of camera images.
package cameraimpl;

import android.view.Surface;

import java.util.concurrent.Executor;

import imaging.ImageProxy;

/**
 * Declares the reader calls only and carries no behaviour.
 */
public interface ObserverHandle {
    ImageProxy acquireLatestImage();

    ImageProxy acquireNextImage();

    void close();

    int getHeight();

    int getWidth();

    int getImageFormat();

    int getMaxImages();

    Surface getSurface();

    void reset();

    void setOnImageAvailableListener(Observer observer, Executor executor);
}
