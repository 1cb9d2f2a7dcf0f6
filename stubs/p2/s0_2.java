// Stand-in for AndroidX FragmentStore as a FragmentManager holds it: a is the store (app.core.StateHolder kind 15) with its retained fragments (o0_2) as quaternary; r finds a fragment by key, searching child managers too.
package p2;

import app.core.StateHolder;

public class s0_2 {
    public final StateHolder a = new StateHolder(15);
    {
        a.quaternary = new o0_2();
    }

    public v_2 r(String who) {
        return a.findFragmentRecursive(who);
    }
}
