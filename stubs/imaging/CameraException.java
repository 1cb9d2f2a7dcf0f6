// Stand-in for CameraX's ImageCaptureException: an error code with message and cause.
package imaging;

public class CameraException extends Exception {
    public final int code;

    public CameraException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
