// Stand-in for CameraX's resolution lookup: the size a use case gets (null when none fits).
package cameracompat;

import android.util.Size;

import imaging.UseCase;

public interface SizeProvider {
    Size sizeFor(UseCase useCase);
}
