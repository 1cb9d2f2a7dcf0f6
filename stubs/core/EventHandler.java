// Stand-in for CameraX's surface provider: a = onSurfaceRequested.
package core;

public interface EventHandler {
    void a(SurfaceRequest request);
}
