package app.callbacks;

/** A hand-written suspend function: called with its continuation (a fresh call or a resumed one) and an argument. */
public interface SuspendInvoker {
    Object invoke(Object continuation, Object argument);
}
