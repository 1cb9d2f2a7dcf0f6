// Stand-in for a holder of a work queue: queue holds the queued items.
package queues;

public class QueueHolder {
    public final Object queue;

    public QueueHolder(Object queue) {
        this.queue = queue;
    }
}
