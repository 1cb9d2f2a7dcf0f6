// Stand-in for AndroidX CallbackToFutureAdapter.Resolver: attaches a completer and returns the future's tag.
package concurrent;

public interface Resolver {
    Object attachCompleter(CallbackCompleter completer) throws Exception;
}
