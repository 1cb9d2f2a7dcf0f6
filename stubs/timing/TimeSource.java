// Stand-in for CameraX's TimeProvider: the monotonic and the realtime clock in microseconds.
package timing;

public interface TimeSource {
    long nowMicros();

    long elapsedRealtimeMicros();

    /** The exposure time of the current frame, for sources that have frames. */
    default long getExposureTime() {
        throw new UnsupportedOperationException("no frame timing");
    }

    /** The frame duration of the current frame, for sources that have frames. */
    default long getFrameDuration() {
        throw new UnsupportedOperationException("no frame timing");
    }
}
