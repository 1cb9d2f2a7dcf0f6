// Stand-in for Kotlin's Intrinsics.throwUninitializedPropertyAccessException (lateinit read before set).
package util;

public final class Preconditions {
    private Preconditions() {}

    public static void c(String propertyName) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }
}
