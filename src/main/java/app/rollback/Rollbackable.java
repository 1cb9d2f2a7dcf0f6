package app.rollback;

/** One step of a sequence that can be undone after a later step fails. */
public interface Rollbackable {
    void perform();

    void rollback();
}
