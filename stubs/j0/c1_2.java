// Stand-in for CameraX's ImageCaptureException under another name: h is the error code.
package j0;

public class c1_2 extends Exception {
    public final int h;

    public c1_2(int h, String message, Throwable cause) {
        super(message, cause);
        this.h = h;
    }
}
