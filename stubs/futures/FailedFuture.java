// Stand-in for CameraX's ImmediateFuture.ImmediateFailedFuture: a future failed from the start.
package futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class FailedFuture extends CompletableFuture<Object> implements app.listenable.ListenableFuture<Object> {
    public final int kind;

    public FailedFuture(int kind, Throwable failure) {
        this.kind = kind;
        completeExceptionally(failure);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }
}
