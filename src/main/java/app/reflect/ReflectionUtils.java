/*
 * Gathers Gson reflection helpers: a shared default access checker, and describe, which passes a
 * constructor to Gson's ReflectionHelper to render it as text.
 */
package app.reflect;

import app.access.AccessChecker;

import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.Constructor;

/** Gson's reflection helpers. */
public final class ReflectionUtils {
    /**
     * One shared checker, created when the class is first loaded.
     */
    public static final AccessChecker DEFAULT_CHECKER = new AccessChecker();

    private ReflectionUtils() {}

    /** A constructor as "declaring.Class(param, ...)". */
    public static String describe(Constructor constructor) {
        return ReflectionHelper.constructorToString(constructor);
    }
}
