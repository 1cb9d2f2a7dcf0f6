// Stand-in for CameraX's FutureChain under another name; it hands on to java.util.concurrent.CompletableFuture.
package u0;

import java.util.concurrent.CompletableFuture;

public class b_2<V> extends CompletableFuture<V> {
}
