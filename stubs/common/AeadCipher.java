// Stand-in for Tink's AES-GCM Aead: a(ciphertext, associatedData) decrypts a 12-byte IV, the ciphertext and a 16-byte tag.
package common;

import com.google.crypto.tink.subtle.AesGcmJce;

import java.security.GeneralSecurityException;

public class AeadCipher {
    private final byte[] key;

    public AeadCipher(byte[] key) {
        this.key = key;
    }

    public Object a(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        return new AesGcmJce(key).decrypt(ciphertext, associatedData);
    }
}
