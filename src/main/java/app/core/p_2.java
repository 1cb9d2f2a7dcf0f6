package app.core;

/** AES-GCM parameters: a = key size, b = IV size, c = tag size (bytes), d = variant. */
public final class p_2 {
    public final int a;
    public final int b;
    public final int c;
    public final k_2 d;

    public p_2(Integer keySize, Integer ivSize, Integer tagSize, k_2 variant) {
        a = keySize;
        b = ivSize;
        c = tagSize;
        d = variant;
    }
}
