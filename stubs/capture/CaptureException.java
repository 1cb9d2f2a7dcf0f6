// Stand-in for CameraX's ImageCaptureException: an error code with message and cause.
package capture;

public class CaptureException extends Exception {
    public final int error;

    public CaptureException(int error, String message, Throwable cause) {
        super(message, cause);
        this.error = error;
    }
}
