// Stand-in for DefaultSurfaceProcessor's failure lambdas: kind 0 fails the snapshot completer.
package processing;

import concurrent.CallbackCompleter;

public class ErrorForwarder implements Runnable {
    public final int kind;
    public final CallbackCompleter completer;

    public ErrorForwarder(int kind, CallbackCompleter completer) {
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.c(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
    }
}
