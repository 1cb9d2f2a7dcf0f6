// Stand-in for AndroidX ResolvableFuture<Void>: a completer's cancellation signal.
package concurrent;

public class CompletionHandle extends CompleterFuture implements app.concurrent.CompletionSignal {
    public CompletionHandle() {
        super(null);
    }
}
