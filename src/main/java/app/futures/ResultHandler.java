package app.futures;

/** Marker for the handlers that CommonUtils stands for; its callbacks are declared by the implementors. */
public interface ResultHandler {
}
