// Stand-in for Tink's util.Bytes: an immutable byte sequence compared by content; a = the bytes.
package q4;

import com.google.crypto.tink.util.Bytes;

import java.util.Arrays;

public final class a_2 {
    public final byte[] a;

    public a_2(byte[] data) {
        a = data.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof a_2 && Arrays.equals(a, ((a_2) o).a);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(a);
    }

    @Override
    public String toString() {
        return Bytes.copyFrom(a).toString();
    }
}
