// Stand-in for CameraX's Config: options by key (the use case's one settings map); equal when their options are.
package cameraimpl;

public class Config extends app.config.UseCaseSettings {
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
