// Stand-in for CameraX's SurfaceSizeDefinition: the reference sizes of a camera.
package cameraimpl;

import android.util.Size;

import java.util.LinkedHashMap;

/**
 * Holds a camera's reference sizes and size maps as passed in, without deriving or checking any of
 * them.
 */
public class ResolvedStreams {
    public final Size analysisSize;
    public final LinkedHashMap s720pSizeMap;
    public final Size previewSize;
    public final LinkedHashMap s1440pSizeMap;
    public final Size recordSize;
    public final LinkedHashMap maximumSizeMap;
    public final LinkedHashMap maximum4x3SizeMap;
    public final LinkedHashMap maximum16x9SizeMap;
    public final LinkedHashMap ultraMaximumSizeMap;

    public ResolvedStreams(Size analysisSize, LinkedHashMap s720pSizeMap, Size previewSize, LinkedHashMap s1440pSizeMap,
            Size recordSize, LinkedHashMap maximumSizeMap, LinkedHashMap maximum4x3SizeMap,
            LinkedHashMap maximum16x9SizeMap, LinkedHashMap ultraMaximumSizeMap) {
        this.analysisSize = analysisSize;
        this.s720pSizeMap = s720pSizeMap;
        this.previewSize = previewSize;
        this.s1440pSizeMap = s1440pSizeMap;
        this.recordSize = recordSize;
        this.maximumSizeMap = maximumSizeMap;
        this.maximum4x3SizeMap = maximum4x3SizeMap;
        this.maximum16x9SizeMap = maximum16x9SizeMap;
        this.ultraMaximumSizeMap = ultraMaximumSizeMap;
    }
}
