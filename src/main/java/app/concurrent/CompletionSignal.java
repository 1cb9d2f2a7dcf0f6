package app.concurrent;

import java.util.concurrent.Executor;

/** A completer's cancellation signal: its listeners run when the completer's future is cancelled. */
public interface CompletionSignal {
    void addListener(Runnable listener, Executor executor);
}
