/*
 * Computes the value on the first getValue by double-checked locking: a volatile read serves the
 * fast path, and the synchronized block lets only one thread run the initializer.
 */
package app.lazy;

import app.functions.Initializer;

/** Runs the initializer once under a lock; every later call returns the same value. */
public class LazyValue implements LazySource {
    private Initializer initializer;
    private volatile Object value = Uninitialized.INSTANCE;

    public LazyValue(Initializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        // Reads the volatile field once into a local, so the fast path costs a single volatile
        // read.
        Object v = value;
        if (v != Uninitialized.INSTANCE) {
            return v;
        }
        synchronized (this) {
            // Checked again under the lock, as another thread may have stored the value while this
            // one waited.
            if (value == Uninitialized.INSTANCE) {
                // If invoke throws, value stays the marker and the initializer is kept, so a later
                // call tries again.
                value = initializer.invoke();
                initializer = null;
            }
            return value;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != Uninitialized.INSTANCE;
    }
}
