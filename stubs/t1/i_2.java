// Stand-in for AndroidX's CallbackToFutureAdapter.Completer under another name: a is set, c setException.
package t1;

public interface i_2 {
    boolean a(Object value);

    boolean c(Throwable t);
}
