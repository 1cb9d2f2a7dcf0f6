// Stand-in for CameraX's SurfaceConfig: a stream's format and size.
package cameraimpl;

import android.util.Size;

public class StreamConfig {
    public final int format;
    public final Size size;

    public StreamConfig(int format, Size size) {
        this.format = format;
        this.size = size;
    }
}
