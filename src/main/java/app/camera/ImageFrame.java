package app.camera;

/** An image taken from a camera image reader; close() gives its buffer back. */
public interface ImageFrame {
    void close();
}
