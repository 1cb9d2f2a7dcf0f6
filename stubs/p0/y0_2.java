// Stand-in for CameraX's DeferrableSurface under another name: e its termination future, a its lock, b the use count, c closed; l and m count used and all surfaces.
package p0;

import android.util.Log;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class y0_2 {
    public static final AtomicInteger l = new AtomicInteger();
    public static final AtomicInteger m = new AtomicInteger();
    public final Object a = new Object();
    public int b;
    public boolean c;
    public final Future e;

    public y0_2(Future e) {
        this.e = e;
        e("Surface created", m.incrementAndGet(), l.get());
    }

    public void e(String message, int total, int used) {
        Log.d("DeferrableSurface", message + "[total_surfaces=" + total + ", used_surfaces=" + used + "](" + this + "}");
    }

    /** The stream this surface is attached to; c() reads it. */
    public volatile Object stream;

    public Object c() {
        return stream;
    }
}
