// Stand-in for Gson's ObjectConstructor: makes a new instance of one type.
package gsoninternal;

public interface TypeAdapter {
    Object createInstance();
}
