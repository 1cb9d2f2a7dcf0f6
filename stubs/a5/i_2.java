// Stand-in for flutter_secure_storage's cipher factory: k makes the storage cipher (kept in the preferences a names), b = KeyStore alias of its key.
package a5;

import android.content.Context;

import java.security.KeyStore;

import javax.crypto.Cipher;

public class i_2 {
    public final g_2 a;
    public final String b;

    public i_2(g_2 keyOptions, String keyStoreAlias) {
        a = keyOptions;
        b = keyStoreAlias;
    }

    public b5.e_2 k(Context context, Cipher keyCipher) throws Exception {
        return new app.core.StateHolder(context, keyCipher, a);
    }

    /** Whether the key lives in the Android KeyStore. */
    public boolean e() {
        return b != null;
    }

    public i_2 l(Context context) {
        return this;
    }

    /** Deletes the key from the Android KeyStore. */
    public void n() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        keyStore.deleteEntry(b);
    }
}
