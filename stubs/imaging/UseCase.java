// Stand-in for CameraX's UseCase as the spec resolver sees it: its config (the same map as its
// currentConfig), the attachment of an attached use case and its surface size.
package imaging;

import android.util.Size;

import cameraimpl.Attachment;
import cameraimpl.CameraInfo;
import cameraimpl.UseCaseConfig;

public class UseCase extends app.usecase.CameraUseCase {
    public UseCaseConfig config = new UseCaseConfig();
    {
        currentConfig = config;
    }
    public Attachment attachment;
    public Size surfaceSize;

    public Size getSurfaceSize() {
        return surfaceSize;
    }

    /** The config merged for the camera: a copy with the picked format. */
    public UseCaseConfig resolveOption(CameraInfo cameraInfo, Size size, int format) {
        UseCaseConfig merged = config.copy();
        merged.with(UseCaseConfig.INPUT_FORMAT, format);
        return merged;
    }
}
