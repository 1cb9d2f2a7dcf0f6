// Stand-in for a library's alert registry: sequence numbers its alerts.
package alerts;

import java.util.concurrent.atomic.AtomicInteger;

public final class AlertCenter {
    private AlertCenter() {}

    public static final AtomicInteger sequence = new AtomicInteger();
}
