package app.lazy;

/** Marks a lazy value whose initializer has not run yet. */
public final class Uninitialized {
    public static final Uninitialized INSTANCE = new Uninitialized();

    private Uninitialized() {}

    @Override
    public String toString() {
        return "UNINITIALIZED_VALUE";
    }
}
