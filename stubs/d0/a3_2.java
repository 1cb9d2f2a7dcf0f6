// Stand-in for camera-pipe's open result under another name: a the opened camera, b the error, c the kind (2 opened, 1 failed).
package d0;

public final class a3_2 {
    public final Object a;
    public final Object b;
    public final int c;

    public a3_2(Object a, Object b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
