// Stand-in for CameraX's Preview.SurfaceProvider under another name: v is onSurfaceRequested.
package c0;

public interface g1_2 {
    void v(h1_2 request);
}
