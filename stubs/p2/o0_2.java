// Stand-in for AndroidX FragmentManagerViewModel: a = retained fragments by key; f removes one.
package p2;

import java.util.HashMap;

public class o0_2 {
    public final HashMap<String, v_2> a = new HashMap<>();

    public void f(v_2 fragment) {
        a.remove(fragment.l);
    }
}
