package app.camerax.support;

/** A use-case camera's state: e holds its flash mode (d() reads it). */
public final class g2_2 {
    public final Value e = new Value();

    public static final class Value {
        private volatile Object value;

        public Object d() {
            return value;
        }

        public void set(Object value) {
            this.value = value;
        }
    }
}
