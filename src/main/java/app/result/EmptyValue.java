package app.result;

/** Kotlin's Unit under the app's name: the value of a successful result with nothing in it. */
public final class EmptyValue {
    public static final EmptyValue INSTANCE = new EmptyValue();

    private EmptyValue() {}

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
