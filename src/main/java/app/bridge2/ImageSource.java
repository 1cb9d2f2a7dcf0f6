package app.bridge2;

/** Camera frame timing: exposure time and frame duration of the current frame. */
public interface ImageSource {
    long getExposureTime();

    long getFrameDuration();
}
