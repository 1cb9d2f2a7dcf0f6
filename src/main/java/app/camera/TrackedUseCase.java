package app.camera;

/** A child use case whose output surface a shared stream feeds. */
public class TrackedUseCase extends imaging.UseCase {
    /** How often its surface was reconnected to a rebuilt session. */
    public int surfaceResets;
}
