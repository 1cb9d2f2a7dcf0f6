// Stand-in for AndroidX FragmentStore as a FragmentManager holds it: a is the store (app.core.StateHolder kind 15); r finds a fragment by key, searching child managers too.
package p2;

import app.core.StateHolder;

public class s0_2 {
    public final StateHolder a = new StateHolder(15);

    public v_2 r(String who) {
        return a.findFragmentRecursive(who);
    }
}
