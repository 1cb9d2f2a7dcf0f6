// Stand-in for CameraX's candidate-size lookup: a config's supported sizes, within the sensor size.
package resolution;

import android.util.Size;

import java.util.ArrayList;
import java.util.List;

import cameraimpl.CameraInfo;
import cameraimpl.UseCaseConfig;

public class SurfaceMapper {
    public final CameraInfo cameraInfo;
    public final Size maxSize;

    public SurfaceMapper(CameraInfo cameraInfo, Size maxSize) {
        this.cameraInfo = cameraInfo;
        this.maxSize = maxSize;
    }

    public List<Size> map(UseCaseConfig config) {
        List<Size> sizes = new ArrayList<>();
        for (Size size : config.getSupportedSizes()) {
            if (maxSize == null || (size.getWidth() <= maxSize.getWidth() && size.getHeight() <= maxSize.getHeight())) {
                sizes.add(size);
            }
        }
        return sizes;
    }
}
