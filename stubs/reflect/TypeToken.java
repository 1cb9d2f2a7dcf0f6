// Stand-in for Gson's TypeToken: a type and its raw class.
package reflect;

import java.lang.reflect.Type;

import gsoninternal.TypeUtils;

public class TypeToken {
    public final Type type;
    public final Class rawType;

    public TypeToken(Type type) {
        this.type = type;
        this.rawType = TypeUtils.getRawType(type);
    }
}
