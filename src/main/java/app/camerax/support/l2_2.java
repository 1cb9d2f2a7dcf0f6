package app.camerax.support;

/**
 * A use-case camera: a its lazily made resource (closed on shutdown if it was made), i its surface
 * manager (k3_2) and k its capture pipeline (l_2), both made lazily.
 */
public final class l2_2 {
    public final b6.i_2 a;
    public final b6.i_2 i;
    public final b6.i_2 k;

    public l2_2(b6.i_2 a, b6.i_2 i, b6.i_2 k) {
        this.a = a;
        this.i = i;
        this.k = k;
    }
}
