package app.coroutines;

/** A job whose result is a list of awaitable items (read by IndexedItemLambda variant 0). */
public interface JobProvider {
}
