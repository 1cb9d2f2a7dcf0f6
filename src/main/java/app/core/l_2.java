package app.core;

/** AES-CTR-HMAC AEAD parameters: a = AES key size, b = HMAC key size (bytes), e = variant. */
public final class l_2 {
    public final int a;
    public final int b;
    public final k_2 e;

    public l_2(int aesKeySize, int hmacKeySize, k_2 variant) {
        a = aesKeySize;
        b = hmacKeySize;
        e = variant;
    }

    /** Whether keys made with these parameters need an ID (every variant but NO_PREFIX). */
    public boolean a() {
        return e != k_2.j;
    }
}
