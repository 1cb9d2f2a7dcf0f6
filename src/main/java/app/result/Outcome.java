package app.result;

/** Kotlin's Result: a value, or a Failure holding the error. */
public final class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }
}
