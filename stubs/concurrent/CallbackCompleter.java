// Stand-in for AndroidX CallbackToFutureAdapter.Completer under its short names (also t1.i_2): a = set, c = setException.
package concurrent;

public class CallbackCompleter extends app.concurrent.CallbackCompleter implements t1.i_2 {
    public boolean a(Object value) {
        return set(value);
    }

    public boolean c(Throwable error) {
        return setException(error);
    }
}
