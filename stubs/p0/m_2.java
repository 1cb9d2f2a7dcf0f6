// Stand-in for CameraX's StreamSpec: a = resolution; b() = a builder copying it.
package p0;

import android.util.Size;

public class m_2 {
    public final Size a;

    public m_2(Size resolution) {
        a = resolution;
    }

    public i4.a_2 b() {
        i4.a_2 builder = new i4.a_2();
        builder.i = a;
        return builder;
    }
}
