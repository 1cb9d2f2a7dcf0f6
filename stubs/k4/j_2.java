// Stand-in for Tink's HmacParameters: a = key size, b = tag size (bytes), c = variant, d = hash type.
package k4;

public final class j_2 {
    public final int a;
    public final int b;
    public final i_2 c;
    public final h_2 d;

    public j_2(Integer keySize, Integer tagSize, i_2 variant, h_2 hashType) {
        a = keySize;
        b = tagSize;
        c = variant;
        d = hashType;
    }
}
