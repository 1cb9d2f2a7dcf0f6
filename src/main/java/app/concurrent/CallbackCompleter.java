package app.concurrent;

/** The completer as the app's code sees it: the shared completer plus its cancellation signal. */
public class CallbackCompleter extends futures.CallbackCompleter {
    public CompletionSignal cancellationSignal;
}
