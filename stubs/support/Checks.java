// Stand-in for Gson's default collection/map constructors (kinds 18..26) merged with Tink's and
// Kotlin's failure helpers (fail: GeneralSecurityException, error: IllegalStateException).
package support;

import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import gsoninternal.LinkedTreeMap;
import gsoninternal.TypeAdapter;

public class Checks implements TypeAdapter {
    public final int kind;

    public Checks(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createInstance() {
        // The container comes from the fixed kind alone, and any kind outside 18 to 25 gives an
        // ArrayDeque, whereas Gson picks its default collection or map from the declared field
        // type.
        switch (kind) {
            case 18: return new LinkedTreeMap<>();
            case 19: return new LinkedHashMap<>();
            case 20: return new TreeMap<>();
            case 21: return new ConcurrentHashMap<>();
            case 22: return new ConcurrentSkipListMap<>();
            case 23: return new ArrayList<>();
            case 24: return new LinkedHashSet<>();
            case 25: return new TreeSet<>();
            default: return new ArrayDeque<>();
        }
    }

    public static void fail(String message) {
        Checks.<RuntimeException>raise(new GeneralSecurityException(message));
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    private static <T extends Throwable> void raise(Throwable t) throws T {
        throw (T) t;
    }
}
