package app.result;

/** Kotlin's Result.Failure: the error a failed result holds. */
public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
