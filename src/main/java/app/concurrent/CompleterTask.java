package app.concurrent;

/** CallbackToFutureAdapter's resolver: arranges for the completer to finish and returns a tag. */
public interface CompleterTask {
    Object runTask(CallbackCompleter completer);
}
