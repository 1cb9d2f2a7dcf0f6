// Stand-in for CameraX's picture-request task under another name: the final image (kind 3) answers the request's reply; a postview bitmap (kind 1) answers nothing.
package g1;

public final class x_2 implements Runnable {
    public final o0.f_2 a;
    public final int b;
    public final Object c;

    public x_2(o0.f_2 a, int b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        if (b == 3) {
            w5.l1_2.b(c, (w5.h0_2) a.d.k);
        }
    }
}
