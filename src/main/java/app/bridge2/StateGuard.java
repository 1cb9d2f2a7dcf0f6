package app.bridge2;

/** Camera-pipe's presence source: j = torn down (AtomicBoolean), e = FlowState, f = CameraFlow, a_3 = lazy released-once handle. */
public class StateGuard {
    public final Object j;
    public final Object e;
    public final Object f;
    public final Object a_3;

    public StateGuard(Object j, Object e, Object f, Object a_3) {
        this.j = j;
        this.e = e;
        this.f = f;
        this.a_3 = a_3;
    }
}
