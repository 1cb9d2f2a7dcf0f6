// Stand-in for Kotlin's synchronized Lazy under another name: value (and a()) is computed once; e.a() tells whether it has been.
package b6;

public final class i_2 implements kotlin.Lazy<Object> {
    public final Flag e = new Flag();
    private p6.a_2 initializer;
    private Object value;

    public i_2(p6.a_2 initializer) {
        this.initializer = initializer;
    }

    @Override
    public synchronized Object getValue() {
        if (!e.done) {
            value = initializer.a();
            initializer = null;
            e.done = true;
        }
        return value;
    }

    public Object a() {
        return getValue();
    }

    @Override
    public boolean isInitialized() {
        return e.done;
    }

    /** Whether the value has been computed: a(). */
    public static final class Flag {
        volatile boolean done;

        public boolean a() {
            return done;
        }
    }
}
