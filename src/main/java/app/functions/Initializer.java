package app.functions;

import kotlin.jvm.functions.Function0;

/** Computes a value on demand (Kotlin's Function0). */
public interface Initializer extends Function0<Object> {
}
