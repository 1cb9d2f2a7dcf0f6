// Stand-in for Tink's PrfHmacJce: HMAC-SHA256 of input under key, cut to the length asked for (at most 32).
package prfs;

import com.google.crypto.tink.subtle.PrfHmacJce;

import java.security.GeneralSecurityException;

import javax.crypto.spec.SecretKeySpec;

import prf.KeyDeriver;

public class LocalPrf implements KeyDeriver {
    private final SecretKeySpec key;

    public LocalPrf(byte[] key) {
        this.key = new SecretKeySpec(key, "HmacSHA256");
    }

    @Override
    public byte[] deriveKey(byte[] input, int requiredLength) {
        if (requiredLength > 32) throw new IllegalArgumentException("tag size too big");
        try {
            return new PrfHmacJce("HMACSHA256", key).compute(input, requiredLength);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
