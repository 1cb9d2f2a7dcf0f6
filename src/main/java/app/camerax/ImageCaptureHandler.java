package app.camerax;

/** Serves one channel of the ImageCapture API: 0 constructor, 1 setFlashMode, 2 takePicture, 3 setTargetRotation. */
public class ImageCaptureHandler extends ApiMethodHandler {
    public ImageCaptureHandler(ProxyApi api, int method) {
        super(api, method);
    }
}
