// Stand-in for kotlinx atomicfu's AtomicInt: value is updated through UPDATER.
package atomics;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AtomicCounter {
    public static final AtomicIntegerFieldUpdater<AtomicCounter> UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(AtomicCounter.class, "value");

    public volatile int value;
}
