// Stand-in for Kotlin's synchronized Lazy under another name: a = isInitialized; the app's LazyValue does the work.
package lazy;

public class LazyValue extends app.lazy.LazyValue {
    public LazyValue(app.functions.Initializer initializer) {
        super(initializer);
    }

    public boolean a() {
        return isInitialized();
    }
}
