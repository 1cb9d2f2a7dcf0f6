package app.functions;

/** Maps one value to another (Kotlin's Function1). */
public interface Mapper {
    Object map(Object value);
}
