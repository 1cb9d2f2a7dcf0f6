// Stand-in for CameraX's use-case config lookup (kind 6): a use case's current settings.
package lookups;

import java.util.Map;

import app.functions.Mapper;
import app.usecase.CameraUseCase;
import cameraimpl.CameraInfo;

public class SizeLookup implements Mapper {
    public final Map targets;
    public final int kind;
    public final CameraInfo cameraInfo;

    public SizeLookup(Map targets, int kind, CameraInfo cameraInfo) {
        this.targets = targets;
        this.kind = kind;
        this.cameraInfo = cameraInfo;
    }

    @Override
    public Object map(Object useCase) {
        return ((CameraUseCase) useCase).currentConfig;
    }
}
