// Stand-in for CameraX's resolution selection: each use case with a size from the provider gets a
// TargetInfo (a use case without one is left out).
package resolution;

import android.util.Range;
import android.util.Size;

import java.util.HashMap;
import java.util.List;

import cameracompat.SizeProvider;
import cameraimpl.Selector;
import imaging.UseCase;

public final class TargetResolver {
    private TargetResolver() {}

    public static HashMap buildMap(List useCases, Selector selector, SizeProvider sizes, Range batteryRange) {
        HashMap map = new HashMap();
        for (Object o : useCases) {
            UseCase useCase = (UseCase) o;
            Size size = sizes.sizeFor(useCase);
            if (size != null) map.put(useCase, new TargetInfo(size, useCase.config.getInputFormat()));
        }
        return map;
    }
}
