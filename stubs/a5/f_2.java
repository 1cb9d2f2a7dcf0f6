// Stand-in for flutter_secure_storage's FlutterSecureStorage: a = options, b = context, d = current cipher, e = cipher factory.
package a5;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class f_2 {
    /** Preference key of the algorithm marker. */
    public static final String MARKER = "FlutterSecureSAlgorithmKey";
    /** The algorithm last recorded through z. */
    public static j4.e0_2 g;

    public final g_2 a;
    public final Context b;
    public b5.e_2 d;
    public final i_2 e;

    public f_2(g_2 options, Context context, b5.e_2 cipher, i_2 factory) {
        a = options;
        b = context;
        d = cipher;
        e = factory;
    }

    /** Encrypts every value of data with the cipher and stores it, Base64, under its key. */
    public static void e(Map<String, String> data, SharedPreferences prefs, b5.e_2 cipher) throws Exception {
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            byte[] encrypted = cipher.c(entry.getValue().getBytes(StandardCharsets.UTF_8));
            editor.putString(entry.getKey(), Base64.encodeToString(encrypted, Base64.NO_WRAP));
        }
        editor.apply();
    }

    public static void z(j4.e0_2 algorithm) {
        g = algorithm;
    }

    /** Updates the algorithm marker in the storage preferences. */
    public void A(j4.e0_2 algorithm) {
        b.getSharedPreferences(a.b(), 0).edit().putString(MARKER, String.valueOf(algorithm)).apply();
    }

    /** Deletes all stored data and the cipher's key, marks the algorithm, then reports success. */
    public void d(j4.e0_2 algorithm, m_2 callback) {
        b.getSharedPreferences(a.b(), 0).edit().clear().apply();
        if (d != null) {
            d.d(b);
        }
        A(algorithm);
        callback.a(null);
    }
}
