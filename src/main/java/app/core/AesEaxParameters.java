package app.core;

/** AES-EAX parameters: key, IV and tag sizes in bytes, and the output-prefix variant. */
public final class AesEaxParameters {
    public final int keySizeBytes;
    public final int ivSizeBytes;
    public final int tagSizeBytes;
    public final AesVariant variant;

    public AesEaxParameters(Integer keySize, Integer ivSize, Integer tagSize, AesVariant variant) {
        keySizeBytes = keySize;
        ivSizeBytes = ivSize;
        tagSizeBytes = tagSize;
        this.variant = variant;
    }
}
