// Stand-in for a use case's picked output: size and format.
package resolution;

import android.util.Size;

public class TargetInfo {
    public final Size size;
    public final int format;

    public TargetInfo(Size size, int format) {
        this.size = size;
        this.format = format;
    }
}
