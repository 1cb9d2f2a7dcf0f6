package app.camerax.support;

/** Small camera tasks of one owner and one value; kind 3 hands a surface request to a surface processor. */
public final class m3 implements Runnable {
    public final Object a;
    public final int b;
    public final Object c;

    public m3(Object a, int b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        if (b == 3) {
            ((z0.f_2) a).c((j0.e2_2) c);
        }
    }
}
