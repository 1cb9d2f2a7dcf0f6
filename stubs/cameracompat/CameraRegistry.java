// Stand-in for CameraX's supported-combination registry: camera entries by camera id.
package cameracompat;

import java.util.HashMap;
import java.util.Map;

public class CameraRegistry {
    public final Object lock = new Object();
    public final Map<String, CameraEntry> cameras = new HashMap<>();
}
