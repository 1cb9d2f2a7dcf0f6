package app.camera.util;

import app.camera.ImageFrame;

/** Forwards each acquired image to its consumer. */
public class ImageForwarder {
    public final FrameConsumer consumer;

    public ImageForwarder(FrameConsumer consumer) {
        this.consumer = consumer;
    }

    public interface FrameConsumer {
        void deliver(ImageFrame image);
    }
}
