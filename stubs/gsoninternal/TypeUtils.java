// Stand-in for Gson's $Gson$Types.getRawType (com.google.gson.internal.GsonTypes) and the reflection-filter check.
package gsoninternal;

import com.google.gson.internal.GsonTypes;

import java.lang.reflect.Type;
import java.util.List;

public final class TypeUtils {
    private TypeUtils() {}

    public static Class<?> getRawType(Type type) {
        return GsonTypes.getRawType(type);
    }

    /** The reflection filters must be given (an empty list allows all). */
    public static void checkRegistry(List<?> reflectionFilters) {
        reflectionFilters.getClass();
    }
}
