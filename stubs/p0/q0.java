// Stand-in for CameraX's CaptureConfig under another name: c is its template type.
package p0;

public class q0 {
    public final int c;

    public q0(int c) {
        this.c = c;
    }
}
