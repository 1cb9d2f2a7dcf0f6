package app.function;

/** Maps one value to another. */
public interface ValueMapper {
    Object mapValue(Object value);
}
