package app.internal;

/** Told when a capture session built from a session config fails. */
public interface SessionErrorListener {
    void execute(SessionFault sessionFault);
}
