package app.os;

import android.os.Bundle;

/** BundleCompat's typed read for API 33 and later: the value under the key if it has the class, else null. */
public final class ParcelableCompat {
    private ParcelableCompat() {}

    public static Object getParcelable(Bundle bundle, String key, Class clazz) {
        return bundle.getParcelable(key, clazz);
    }
}
