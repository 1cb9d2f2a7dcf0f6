package app.core;

import j0.v0_2;

/** AES-CTR-HMAC AEAD key: its parameters, both key materials, its output prefix and ID requirement. */
public final class f_2 {
    public final l_2 a;
    public final v0_2 b;
    public final v0_2 c;
    public final q4.a_2 d;
    public final Integer e;

    public f_2(l_2 parameters, v0_2 aesKey, v0_2 hmacKey, q4.a_2 outputPrefix, Integer idRequirement) {
        a = parameters;
        b = aesKey;
        c = hmacKey;
        d = outputPrefix;
        e = idRequirement;
    }
}
