// Stand-in for a camera-pipe close signal under another name: b(n, continuation) waits on n; a() releases every waiter.
package a1;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"rawtypes", "unchecked"})
public class m_2 {
    private final List<Continuation> waiters = new ArrayList<>();

    public static void b(m_2 n, Object completion) {
        synchronized (n) {
            n.waiters.add((Continuation) completion);
        }
    }

    public void a() {
        List<Continuation> released;
        synchronized (this) {
            released = new ArrayList<>(waiters);
            waiters.clear();
        }
        for (Continuation c : released) {
            c.resumeWith(kotlin.Unit.INSTANCE);
        }
    }
}
