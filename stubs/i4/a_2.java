// Stand-in for CameraX's StreamSpec.Builder: i = resolution; c() builds.
package i4;

import android.util.Size;

public class a_2 {
    public Size i;

    public p0.m_2 c() {
        return new p0.m_2(i);
    }
}
