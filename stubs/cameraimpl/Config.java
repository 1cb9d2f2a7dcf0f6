// Stand-in for CameraX's Config: options by key; equal when their options are.
package cameraimpl;

import java.util.HashMap;
import java.util.Map;

public class Config {
    public final Map<Object, Object> options = new HashMap<>();

    public Object retrieveOption(Object key, Object defaultValue) {
        return options.containsKey(key) ? options.get(key) : defaultValue;
    }

    public Config with(Object key, Object value) {
        options.put(key, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((Config) o).options.equals(options);
    }

    @Override
    public int hashCode() {
        return options.hashCode();
    }
}
