package app.core;

/** AES-GCM parameters: key, IV and tag sizes in bytes, and the output-prefix variant. */
public final class AesGcmParameters {
    public final int keySizeBytes;
    public final int ivSizeBytes;
    public final int tagSizeBytes;
    public final AesVariant variant;

    public AesGcmParameters(Integer keySize, Integer ivSize, Integer tagSize, AesVariant variant) {
        keySizeBytes = keySize;
        ivSizeBytes = ivSize;
        tagSizeBytes = tagSize;
        this.variant = variant;
    }
}
