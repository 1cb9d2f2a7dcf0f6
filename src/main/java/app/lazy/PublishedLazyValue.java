package app.lazy;

import app.functions.Initializer;

/** The initializer may run on several threads at once, but only the first value is kept. */
public class PublishedLazyValue implements LazySource {
    public volatile Initializer initializer;
    public volatile Object value;

    @Override
    public Object getValue() {
        Initializer init = initializer;
        if (value == Uninitialized.INSTANCE && init != null) {
            Object computed = init.invoke();
            synchronized (this) {
                if (value == Uninitialized.INSTANCE) {
                    value = computed;
                    initializer = null;
                }
            }
        }
        return value;
    }

    @Override
    public boolean isInitialized() {
        return value != Uninitialized.INSTANCE;
    }
}
