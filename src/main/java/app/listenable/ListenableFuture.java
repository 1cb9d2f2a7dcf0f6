package app.listenable;

/** The app's name for Guava's ListenableFuture; every future here is one of these. */
public interface ListenableFuture<V> extends listenable.ListenableFuture<V> {
}
