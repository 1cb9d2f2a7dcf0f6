/*
 * Computes the value on the first getValue and returns the stored one afterwards; the check,
 * invoke and store are plain field accesses with no lock.
 */
package app.lazy;

import app.functions.Initializer;

/** No locking: for use from one thread only. */
public class UnsyncLazyValue implements LazySource {
    public Initializer initializer;
    public Object value;

    @Override
    public Object getValue() {
        // value must hold Uninitialized.INSTANCE before first use; any other start value, null
        // included, is returned as is and the initializer never runs.
        if (value == Uninitialized.INSTANCE) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }

    @Override
    public boolean isInitialized() {
        return value != Uninitialized.INSTANCE;
    }
}
