package app.reflect;

/** The TypeRef of a Java class; two refs to the same class are equal. */
public final class ClassTypeRef implements TypeRef {
    private final Class<?> javaClass;

    public ClassTypeRef(Class<?> javaClass) {
        this.javaClass = javaClass;
    }

    @Override
    public Class<?> getJavaClass() {
        return javaClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassTypeRef && ((ClassTypeRef) other).javaClass == javaClass;
    }

    @Override
    public int hashCode() {
        return javaClass.hashCode();
    }

    @Override
    public String toString() {
        return "class " + javaClass.getName();
    }
}
