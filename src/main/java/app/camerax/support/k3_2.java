package app.camerax.support;

import java.util.HashSet;

/**
 * A use case's surface manager. Stopping it cancels the session job f, releases the surfaces c, drops
 * the session h and publishes i; e() ends the stop by completing i. e is the lock for all of that.
 */
public final class k3_2 {
    public final Object e = new Object();
    public z6.l1_2 f;
    public final Surfaces c = new Surfaces();
    public Object h;
    public z6.q_2 i;

    public void e() {
        synchronized (e) {
            if (i != null && c.isEmpty()) {
                i.complete(kotlin.Unit.INSTANCE);
            }
        }
    }

    /** The surfaces in use; e() releases them all. */
    public static final class Surfaces extends HashSet<Object> {
        public void e() {
            clear();
        }
    }
}
