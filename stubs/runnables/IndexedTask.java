// Stand-in for DefaultSurfaceProcessor's GL-thread lambdas: kind 1 queues a pending snapshot.
package runnables;

import processing.SnapshotRequest;
import processing.SurfaceProcessor;

public class IndexedTask implements Runnable {
    public final SurfaceProcessor processor;
    public final int kind;
    public final Object argument;

    public IndexedTask(SurfaceProcessor processor, int kind, Object argument) {
        this.processor = processor;
        this.kind = kind;
        this.argument = argument;
    }

    /**
     * Every kind, not only 1, queues argument as a pending snapshot, unlike the processor's other
     * GL-thread lambdas.
     */
    @Override
    public void run() {
        processor.pendingSnapshots.add((SnapshotRequest) argument);
    }
}
