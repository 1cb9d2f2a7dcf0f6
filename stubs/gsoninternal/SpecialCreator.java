// Stand-in for Gson's EnumSet (kind 0) and EnumMap (kind 1) constructors of a parameterized type.
package gsoninternal;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

import com.google.gson.JsonIOException;

public class SpecialCreator implements TypeAdapter {
    public final Type type;
    public final int kind;

    public SpecialCreator(Type type, int kind) {
        this.type = type;
        this.kind = kind;
    }

    @Override
    public Object createInstance() {
        String name = kind == 0 ? "EnumSet" : "EnumMap";
        if (type instanceof ParameterizedType) {
            Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (element instanceof Class) {
                return kind == 0 ? EnumSet.noneOf((Class) element) : new EnumMap((Class) element);
            }
        }
        throw new JsonIOException("Invalid " + name + " type: " + type);
    }
}
