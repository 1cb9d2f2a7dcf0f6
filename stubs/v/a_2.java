// Stand-in for Tink's registry refusal helper: GeneralSecurityException with the message followed by the key.
package v;

import java.security.GeneralSecurityException;

public final class a_2 {
    private a_2() {}

    public static void g(Object key, String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message + key);
    }
}
