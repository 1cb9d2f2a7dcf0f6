// Stand-in for camera-pipe's Camera2Backend under another name: a and b its thread scopes, c its shutdown step.
package d0;

import kotlinx.coroutines.CoroutineScope;

public class g0_2 {
    public final Threads a;
    public final Threads b;
    public final a_2 c;

    public g0_2(Threads a, Threads b, a_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** A backend's scopes: a where work is launched, e the one that ends first on shutdown. */
    public static final class Threads {
        public final CoroutineScope a;
        public final CoroutineScope e;

        public Threads(CoroutineScope a, CoroutineScope e) {
            this.a = a;
            this.e = e;
        }
    }
}
