package app.camera.imagewriter;

import android.media.ImageWriter;

/** Wraps the ImageWriter of one input stream and hands its image-released callbacks on to a listener. */
public final class ImageWriterListener implements ImageWriter.OnImageReleasedListener {
    public final ImageWriter writer;
    public final int streamId;
    /** Run each time the writer releases an image; may be null. */
    public volatile Runnable onReleased;

    public ImageWriterListener(ImageWriter writer, int streamId) {
        this.writer = writer;
        this.streamId = streamId;
    }

    @Override
    public void onImageReleased(ImageWriter writer) {
        Runnable listener = onReleased;
        if (listener != null) {
            listener.run();
        }
    }
}
