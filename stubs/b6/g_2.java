// Stand-in for Kotlin's Result under another name: h holds the value, or a b6.f_2 failure.
package b6;

public final class g_2 {
    public final Object h;

    public g_2(Object h) {
        this.h = h;
    }
}
