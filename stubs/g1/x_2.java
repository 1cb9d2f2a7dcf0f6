// Stand-in for CameraX's picture-request task under another name: hands a postview bitmap (kind 1) or the final image (kind 3) to the request's callback.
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
        w5.l1_2.b(c, (w5.h0_2) a.d.k);
    }
}
