// Stand-in for Tink's key context: a() = the associated data bound to the key.
package common;

public class KeyHolder {
    private final byte[] associatedData;

    public KeyHolder(byte[] associatedData) {
        this.associatedData = associatedData;
    }

    public byte[] a() {
        return associatedData;
    }
}
