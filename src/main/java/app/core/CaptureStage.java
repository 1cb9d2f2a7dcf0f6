package app.core;

import app.camera.ImageFrame;
import app.capture.CaptureFailure;

import java.util.ArrayList;
import java.util.List;

/** CameraX's capture node: collects the images and failures of its current request. */
public class CaptureStage {
    public Object currentRequest;
    public final List<ImageFrame> images = new ArrayList<>();
    public final List<CaptureFailure> failures = new ArrayList<>();

    public void onImage(ImageFrame image) {
        images.add(image);
    }

    public void onError(CaptureFailure failure) {
        failures.add(failure);
    }
}
