package app.camera;

/** An image capture failure with its CameraX error code (2 = capture failed). */
public class CaptureException extends Exception {
    public final int code;

    public CaptureException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
