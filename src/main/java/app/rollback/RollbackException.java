package app.rollback;

/** Thrown by a step to make the steps before it roll back. */
public class RollbackException extends RuntimeException {
    public RollbackException(String message) {
        super(message);
    }
}
