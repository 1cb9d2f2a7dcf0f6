// Stand-in for camera-pipe's Request under another name: a its streams, b whether it repeats, c its parameters.
package u0;

import java.util.List;
import java.util.Map;

public final class i_2 {
    public final List<?> a;
    public final boolean b;
    public final Map<?, ?> c;

    public i_2(List<?> a, boolean b, Map<?, ?> c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
