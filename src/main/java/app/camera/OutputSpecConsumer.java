package app.camera;

/** Receives the output spec chosen for a video output. */
public interface OutputSpecConsumer {
    void setCallback(OutputSpec outputSpec);
}
