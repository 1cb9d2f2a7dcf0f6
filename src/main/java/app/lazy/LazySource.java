package app.lazy;

/** A value computed on first use (Kotlin's Lazy). */
public interface LazySource extends kotlin.Lazy<Object> {
}
