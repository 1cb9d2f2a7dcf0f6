package app.internal;

import app.camera.ImageFrame;

/** An image reader as its listener sees it. */
public interface ObserverHandle {
    ImageFrame acquireLatestImage();
}
