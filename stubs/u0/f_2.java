// Stand-in for camera-pipe's StreamId value class under another name: e boxes a stream value.
package u0;

public final class f_2 {
    public final Object a;

    private f_2(Object a) {
        this.a = a;
    }

    public static f_2 e(Object value) {
        return new f_2(value);
    }

    // CameraX Futures: g = transformAsync, a = addCallback, with futures.FutureCallback as Guava's AsyncFunction and FutureCallback.
    public static com.google.common.util.concurrent.ListenableFuture g(com.google.common.util.concurrent.ListenableFuture input, futures.FutureCallback function, java.util.concurrent.Executor executor) {
        // Cancelling the returned future leaves the input and the function's future running,
        // unlike CameraX's Futures.transformAsync, which passes cancellation on.
        concurrent.CompleterFuture out = new concurrent.CompleterFuture(null);
        input.addListener(() -> {
            try {
                com.google.common.util.concurrent.ListenableFuture next = function.apply(done(input));
                next.addListener(() -> {
                    try {
                        out.complete(done(next));
                    } catch (Throwable t) {
                        out.completeExceptionally(t);
                    }
                }, Runnable::run);
            } catch (Throwable t) {
                out.completeExceptionally(t);
            }
        }, executor);
        return out;
    }

    public static void a(com.google.common.util.concurrent.ListenableFuture future, futures.FutureCallback callback, java.util.concurrent.Executor executor) {
        future.addListener(() -> {
            Object value;
            try {
                value = done(future);
            } catch (Throwable t) {
                callback.onFailure(t);
                return;
            }
            callback.onSuccess(value);
        }, executor);
    }

    private static Object done(java.util.concurrent.Future future) throws Throwable {
        try {
            return future.get();
        } catch (java.util.concurrent.ExecutionException e) {
            throw e.getCause();
        }
    }
}
