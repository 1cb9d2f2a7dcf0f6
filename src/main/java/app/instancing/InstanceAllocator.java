package app.instancing;

import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.Modifier;

/** Gson's UnsafeAllocator: creates an instance without running any constructor. */
public final class InstanceAllocator {
    public static final InstanceAllocator INSTANCE = new InstanceAllocator();

    private InstanceAllocator() {}

    public Object newInstance(Class type) throws Exception {
        int modifiers = type.getModifiers();
        // Gson's allocator refuses these with an AssertionError, which callers would not catch.
        if (Modifier.isInterface(modifiers) || Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Cannot allocate " + type.getName());
        }
        return UnsafeAllocator.INSTANCE.newInstance(type);
    }
}
