// Stand-in for camera-pipe's shutdown suspend lambdas under another name: kind 3 runs a backend's shutdown step, kind 7 waits for a worker's job.
package b7;

public final class r_2 extends h6.h_2 {
    private final Object target;
    private final int kind;
    private int label;

    public r_2(Object target, f6.c_2 completion, int kind) {
        super(2, completion);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public f6.c_2 h(f6.c_2 completion, Object value) {
        return new r_2(target, completion, kind);
    }

    @Override
    public Object i(Object result) {
        z.w_2.w(result);
        if (kind == 3) {
            ((d0.g0_2) target).c.a();
        } else if (label == 0) {
            label = 1;
            Object r = ((a4.j_2) target).a.p(this);
            if (r == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return r;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
