// Stand-in for CameraX's ImmediateFuture.ImmediateFailedFuture: a future failed from the start.
package futures;

public class FailedFuture extends app.futures.FailedFuture {
    public final int kind;

    public FailedFuture(int kind, Throwable failure) {
        super(null, failure);
        this.kind = kind;
    }
}
