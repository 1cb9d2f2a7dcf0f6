package app.camera;

/** The spec a video output is configured with. */
public class OutputSpec {
}
