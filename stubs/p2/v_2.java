// Stand-in for AndroidX Fragment: l = its unique key (mWho), r_3 = added, I = retained, B = its child FragmentManager.
package p2;

import java.util.UUID;

public class v_2 {
    public String l = UUID.randomUUID().toString();
    public boolean r_3;
    public boolean I;
    public final l0_2 B = new l0_2();

    @Override
    public String toString() {
        return "Fragment{" + l + "}";
    }
}
