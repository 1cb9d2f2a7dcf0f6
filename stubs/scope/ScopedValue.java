// Stand-in for camera-pipe's released-once handle: c = lock, d = released, a.e = the resource it holds.
package scope;

import java.util.concurrent.atomic.AtomicReference;

import resource.ResourceHandle;

public class ScopedValue {
    public final Object c = new Object();
    public boolean d;
    public final Holder a;

    public ScopedValue(ResourceHandle resource) {
        this.a = new Holder(resource);
    }

    public static class Holder {
        public final AtomicReference<ResourceHandle> e;

        public Holder(ResourceHandle resource) {
            this.e = new AtomicReference<>(resource);
        }
    }
}
