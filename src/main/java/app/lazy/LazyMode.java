package app.lazy;

/** How a lazy value guards its initializer between threads (Kotlin's LazyThreadSafetyMode). */
public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
