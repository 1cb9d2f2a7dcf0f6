package app.futures;

/** A completer's cancellation signal (AndroidX ResolvableFuture<Void>) under the name CommonUtils uses. */
public class CompleterValue extends concurrent.CompletionHandle {
}
