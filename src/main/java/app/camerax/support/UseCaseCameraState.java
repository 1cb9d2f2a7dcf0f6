package app.camerax.support;

/** A use-case camera's state: flashMode holds its flash mode. */
public final class UseCaseCameraState {
    public final Value flashMode = new Value();

    public static final class Value {
        private volatile Object value;

        public Object get() {
            return value;
        }

        public void set(Object value) {
            this.value = value;
        }
    }
}
