package app.core;

/** AES-CTR-HMAC AEAD parameters: AES and HMAC key sizes in bytes, and the output-prefix variant. */
public final class AesCtrHmacAeadParameters {
    public final int aesKeySizeBytes;
    public final int hmacKeySizeBytes;
    public final AesVariant variant;

    public AesCtrHmacAeadParameters(int aesKeySize, int hmacKeySize, AesVariant variant) {
        aesKeySizeBytes = aesKeySize;
        hmacKeySizeBytes = hmacKeySize;
        this.variant = variant;
    }

    /** Whether keys made with these parameters need an ID (every variant but NO_PREFIX). */
    public boolean hasIdRequirement() {
        return variant != AesVariant.NO_PREFIX;
    }
}
