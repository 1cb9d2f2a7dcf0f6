// Stand-in for CameraX's ConstantObservable under another name: h is its immediate future, whose value is i.
package p0;

public class u0_2 {
    public final Immediate h;

    public u0_2(Object value) {
        this.h = new Immediate(value);
    }

    public static final class Immediate {
        public final Object i;

        Immediate(Object i) {
            this.i = i;
        }
    }
}
