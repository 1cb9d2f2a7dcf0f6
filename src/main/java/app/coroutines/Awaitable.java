package app.coroutines;

/** A job with a value to wait for; await takes the caller's continuation by hand. */
public interface Awaitable extends z6.e0_2 {
    Object await(Object completion);

    @Override
    default Object d(Object completion) {
        return await(completion);
    }
}
