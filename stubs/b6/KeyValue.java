// Stand-in for Kotlin's Pair under another name, as mapOf takes it: a key and its value.
package b6;

public class KeyValue extends e_2 {
    public KeyValue(Object key, Object value) {
        super(key, value);
    }
}
