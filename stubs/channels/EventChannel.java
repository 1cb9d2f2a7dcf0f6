// Stand-in for a kotlinx unlimited Channel seen from Java: offer queues an element without suspending.
package channels;

import java.util.concurrent.ConcurrentLinkedQueue;

public class EventChannel {
    public final ConcurrentLinkedQueue<Object> queue = new ConcurrentLinkedQueue<>();

    public boolean offer(Object element) {
        return queue.offer(element);
    }
}
