// Stand-in for Tink's PrfHmacJce: HMAC-SHA256 of input under key, cut to the length asked for (at most 32).
package prfs;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Mac;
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
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(key);
            return Arrays.copyOf(mac.doFinal(input), requiredLength);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
