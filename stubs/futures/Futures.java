// Stand-in for CameraX's Futures utilities.
package futures;

import concurrent.CompleterFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public final class Futures {
    private Futures() {}

    /** nonCancellationPropagating: a future with the input's outcome whose cancel leaves the input running. */
    public static ListenableFuture e(ListenableFuture input) {
        CompleterFuture out = new CompleterFuture(null);
        input.addListener(() -> {
            try {
                out.complete(input.get());
            } catch (ExecutionException e) {
                out.completeExceptionally(e.getCause());
            } catch (Throwable e) {
                out.completeExceptionally(e);
            }
        }, Runnable::run);
        return out;
    }
}
