package app.instancing;

import com.google.gson.internal.UnsafeAllocator;

/** Gson's UnsafeAllocator: creates an instance without running any constructor. */
public final class InstanceAllocator {
    public static final InstanceAllocator INSTANCE = new InstanceAllocator();

    private InstanceAllocator() {}

    public Object newInstance(Class type) throws Exception {
        return UnsafeAllocator.INSTANCE.newInstance(type);
    }
}
