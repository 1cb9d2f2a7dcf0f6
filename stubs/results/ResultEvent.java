// Stand-in for a result handed to a callback: value is the unwrapped result.
package results;

public final class ResultEvent {
    public final Object value;

    public ResultEvent(Object value) {
        this.value = value;
    }
}
