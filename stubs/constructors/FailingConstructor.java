// Stand-in for Gson's constructor that fails with its message when an instance is asked for.
package constructors;

import com.google.gson.JsonIOException;

import gsoninternal.TypeAdapter;

public class FailingConstructor implements TypeAdapter {
    public final String message;
    public final int kind;

    public FailingConstructor(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Object createInstance() {
        throw new JsonIOException(message);
    }
}
