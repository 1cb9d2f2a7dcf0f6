// Stand-in for Tink's decryption input: a() = the ciphertext.
package cipher;

public class CipherInput {
    private final byte[] ciphertext;

    public CipherInput(byte[] ciphertext) {
        this.ciphertext = ciphertext;
    }

    public byte[] a() {
        return ciphertext;
    }
}
