package app.camerax.support;

/**
 * A use-case camera: its lazily made resource (closed on shutdown if it was made), its surface
 * manager (UseCaseSurfaceManager) and its capture pipeline (CapturePipeline), both made lazily.
 */
public final class UseCaseCamera {
    public final b6.i_2 resource;
    public final b6.i_2 surfaceManager;
    public final b6.i_2 capturePipeline;

    public UseCaseCamera(b6.i_2 resource, b6.i_2 surfaceManager, b6.i_2 capturePipeline) {
        this.resource = resource;
        this.surfaceManager = surfaceManager;
        this.capturePipeline = capturePipeline;
    }
}
