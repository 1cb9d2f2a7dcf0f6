package app.video;

import app.camera.OutputSpec;

/** A video output that keeps the output spec it was last handed. */
public class VideoRecorder {
    public OutputSpec outputSpec;
}
