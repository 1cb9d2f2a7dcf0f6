package app.camera.core;

import app.config.ConfigLayer;
import app.reflect.TypeRef;

import java.util.HashMap;

/** The root layer of a configuration: it holds one instance per type. */
public class TypedConfig extends ConfigLayer {
    public final HashMap<TypeRef, Object> instances = new HashMap<>();

    public Object getByType(TypeRef type) {
        return instances.get(type);
    }
}
