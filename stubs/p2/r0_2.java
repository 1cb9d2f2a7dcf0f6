// Stand-in for AndroidX FragmentStateManager: c = the fragment it manages.
package p2;

public class r0_2 {
    public final v_2 c;

    public r0_2(v_2 fragment) {
        c = fragment;
    }
}
