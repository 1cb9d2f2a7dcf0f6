// Stand-in for flutter_secure_storage's StorageCipher: c encrypts, f decrypts, d deletes its key.
package b5;

import android.content.Context;

public interface e_2 {
    byte[] c(byte[] plaintext) throws Exception;

    void d(Context context);

    byte[] f(byte[] ciphertext) throws Exception;
}
