package app.core;

import j0.v0_2;

/** AES-CTR-HMAC AEAD key: its parameters, both key materials, its output prefix and ID requirement. */
public final class AesCtrHmacAeadKey {
    public final AesCtrHmacAeadParameters parameters;
    public final v0_2 aesKey;
    public final v0_2 hmacKey;
    public final q4.a_2 outputPrefix;
    public final Integer idRequirement;

    public AesCtrHmacAeadKey(AesCtrHmacAeadParameters parameters, v0_2 aesKey, v0_2 hmacKey, q4.a_2 outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.aesKey = aesKey;
        this.hmacKey = hmacKey;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
