package app.futures;

/**
 * CallbackToFutureAdapter's completer as CommonUtils sees it: tag, future and value are the shared
 * completer's tag (a), future (b) and cancellation signal (c).
 */
public class CompletableHolder extends concurrent.CallbackCompleter {
    public Object getTag() {
        return a;
    }

    public void setTag(Object tag) {
        a = tag;
    }

    public CallbackBridge getFuture() {
        return (CallbackBridge) b;
    }

    public void setFuture(CallbackBridge future) {
        b = future;
    }

    public CompleterValue getValue() {
        return (CompleterValue) c;
    }

    public void setValue(CompleterValue value) {
        c = value;
    }
}
