package app.config;

/** One layer of a configuration stacked on a base layer. */
public class ConfigLayer {
    public ConfigLayer base;

    public ConfigLayer getBase() {
        return base;
    }
}
