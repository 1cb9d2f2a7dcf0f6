// Stand-in for flutter_secure_storage's pending biometric migration: j = data preferences, k = backup key, l = new algorithm, m = waiting callback, n = storage.
package a5;

import android.content.SharedPreferences;

public class b_2 {
    public final SharedPreferences j;
    public final String k;
    public final j4.e0_2 l;
    public final app.core.StateHolder m;
    public final f_2 n;

    public b_2(SharedPreferences prefs, String backupKey, j4.e0_2 algorithm, app.core.StateHolder callback, f_2 storage) {
        j = prefs;
        k = backupKey;
        l = algorithm;
        m = callback;
        n = storage;
    }
}
