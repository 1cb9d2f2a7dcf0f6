// Stand-in for a completed operation's result handed to a ResultCallback.
package results;

public class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }
}
