// Stand-in for Gson's ReflectionHelper: constructor names and the troubleshooting hint.
package reflection;

import java.lang.reflect.Constructor;

import helpers.RecordHelper;

public final class ReflectionHelper {
    public static final RecordHelper recordHelper = new RecordHelper();

    private ReflectionHelper() {}

    public static String constructorToString(Constructor<?> constructor) {
        return com.google.gson.internal.reflect.ReflectionHelper.constructorToString(constructor);
    }

    public static String troubleshootingSuffix(Exception e) {
        return e.getClass().getName().equals("java.lang.reflect.InaccessibleObjectException")
                ? "\nSee https://github.com/google/gson/blob/main/Troubleshooting.md#reflection-inaccessible" : "";
    }
}
