package app.camera;

import app.internal.ObserverHandle;

import java.util.ArrayDeque;

/** Queues the images of an image reader; inFlightCount counts images being handed over. */
public class QueuedImageReader {
    public final Object lock = new Object();
    public int inFlightCount;
    public final ArrayDeque<ImageFrame> queue = new ArrayDeque<>();

    /** Takes the reader's latest image into the queue and ends its hand-over. */
    public void acquireFrom(ObserverHandle reader) {
        ImageFrame image = reader.acquireLatestImage();
        synchronized (lock) {
            if (image != null) {
                queue.add(image);
            }
            inFlightCount--;
        }
    }
}
