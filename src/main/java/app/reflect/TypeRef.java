package app.reflect;

/** A type named at run time (Kotlin's KClass). */
public interface TypeRef {
    Class<?> getJavaClass();
}
