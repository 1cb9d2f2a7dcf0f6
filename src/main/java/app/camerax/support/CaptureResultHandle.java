package app.camerax.support;

/** The result handle a capture pipeline gives for (index, number). */
public final class CaptureResultHandle {
    public final PlainCapturePipeline pipeline;
    public final int index;
    public final int number;

    public CaptureResultHandle(PlainCapturePipeline pipeline, int index, int number) {
        this.pipeline = pipeline;
        this.index = index;
        this.number = number;
    }
}
