// Stand-in for CameraX's SurfaceRequest.TransformationInfoListener.
package core;

public interface TransformationListener {
    void applyOutputMode(OutputSpec info);
}
