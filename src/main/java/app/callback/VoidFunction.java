package app.callback;

/** A one-argument callback whose result is Void (always null). */
public interface VoidFunction {
    Void invoke(Object value);
}
