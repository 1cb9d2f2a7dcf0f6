// Stand-in for Kotlin's Result under another name: value holds the result.
package core;

public final class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }
}
