// Stand-in for CameraX's ProcessingRequest under another name: a is the request id, h its callback.
package o0;

public class o_2 {
    public final int a;
    public final p_2 h;

    public o_2(int a, p_2 h) {
        this.a = a;
        this.h = h;
    }
}
