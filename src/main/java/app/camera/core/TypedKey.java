package app.camera.core;

import app.reflect.TypeRef;

import java.util.HashMap;

/** A named key whose values have one type; INSTANCES keeps one key per name. */
public final class TypedKey {
    public static final HashMap INSTANCES = new HashMap();

    public final String name;
    public final TypeRef type;

    public TypedKey(String name, TypeRef type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public String toString() {
        return name;
    }
}
