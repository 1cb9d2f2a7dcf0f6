// Stand-in for Guava's FutureCallback merged with AsyncFunction, as CameraX's callbacks implement one or the other.
package futures;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureCallback {
    default void onSuccess(Object result) {
    }

    default void onFailure(Throwable error) {
    }

    default ListenableFuture apply(Object input) throws Exception {
        throw new UnsupportedOperationException("not an AsyncFunction");
    }
}
