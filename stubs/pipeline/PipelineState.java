// Stand-in for camera-pipe's pipeline state: pending holds the queued items.
package pipeline;

public class PipelineState {
    public final Object pending;

    public PipelineState(Object pending) {
        this.pending = pending;
    }
}
