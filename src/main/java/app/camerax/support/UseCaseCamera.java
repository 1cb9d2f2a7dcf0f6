package app.camerax.support;

/**
 * A use-case camera: its lazily made resource (closed on shutdown if it was made), its surface
 * manager (UseCaseSurfaceManager) and its capture pipeline (CapturePipeline), both made lazily.
 */
public final class UseCaseCamera {
    public final kotlin.Lazy resource;
    public final kotlin.Lazy surfaceManager;
    public final kotlin.Lazy capturePipeline;

    public UseCaseCamera(kotlin.Lazy resource, kotlin.Lazy surfaceManager, kotlin.Lazy capturePipeline) {
        this.resource = resource;
        this.surfaceManager = surfaceManager;
        this.capturePipeline = capturePipeline;
    }
}
