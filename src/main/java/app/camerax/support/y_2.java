package app.camerax.support;

/** The result handle a capture pipeline gives for (index, number). */
public final class y_2 {
    public final o0_2 a;
    public final int b;
    public final int c;

    public y_2(o0_2 a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
