package app.coroutines;

/** A job whose result awaitResult waits for; completion handlers come from the real Job. */
public interface AwaitableJob extends z6.l1_2 {
    Object awaitResult(Object completion);
}
