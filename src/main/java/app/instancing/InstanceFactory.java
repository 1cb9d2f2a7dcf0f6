package app.instancing;

/** Gson's ObjectConstructor: makes a new instance of one type. */
public interface InstanceFactory extends gsoninternal.TypeAdapter {
    Object createInstance();
}
