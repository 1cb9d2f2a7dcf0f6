// Stand-in for CameraX's SurfaceRequest.TransformationInfo: d = hasCameraTransform.
package core;

public class OutputSpec {
    public final boolean d;

    public OutputSpec(boolean d) {
        this.d = d;
    }
}
