// Stand-in for CameraX's SurfaceRequest under another name: a is the requested size.
package c0;

public class h1_2 {
    public final android.util.Size a;

    public h1_2(android.util.Size a) {
        this.a = a;
    }
}
