// Stand-in for Kotlin's Pair under another name: a is first, b is second.
package b6;

public class e_2 {
    public final Object a;
    public final Object b;

    public e_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
