package app.pairs;

/**
 * A key and its value for Maps.of.
 */
public final class KeyValue extends b6.KeyValue {
    public KeyValue(String key, Object value) {
        super(key, value);
    }
}
