// Stand-in for a one-shot latch: release opens it for every waiter.
package sync;

import java.util.concurrent.CountDownLatch;

public class SignalLatch {
    public final CountDownLatch latch = new CountDownLatch(1);

    public void release(Object value) {
        latch.countDown();
    }
}
