package app.reflect;

import app.access.AccessChecker;

import java.lang.reflect.Constructor;

/** Gson's reflection helpers. */
public final class ReflectionUtils {
    public static final AccessChecker DEFAULT_CHECKER = new AccessChecker();

    private ReflectionUtils() {}

    /** A constructor as "declaring.Class(param, ...)". */
    public static String describe(Constructor constructor) {
        StringBuilder text = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class<?>[] parameters = constructor.getParameterTypes();
        for (int i = 0; i < parameters.length; i++) {
            text.append(i == 0 ? "" : ", ").append(parameters[i].getSimpleName());
        }
        return text.append(')').toString();
    }
}
