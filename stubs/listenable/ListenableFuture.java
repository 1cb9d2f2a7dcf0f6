// Stand-in for Guava's ListenableFuture under another name: the served interface itself.
package listenable;

public interface ListenableFuture<V> extends com.google.common.util.concurrent.ListenableFuture<V> {
}
