// Stand-in for the camera plugin's small tasks; kind 2 sends a camera error message to the proxy API's Dart listener.
package w5;

public final class a_2 implements Runnable {
    public final Object a;
    public final int b;
    public final Object c;

    public a_2(Object a, int b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        if (b == 2) {
            ((m1_2) a).a.f(c);
        }
    }
}
