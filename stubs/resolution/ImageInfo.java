// Stand-in for CameraX's ImageInfo: the capture metadata of an image (tags and timestamp).
package resolution;

import dispatch.CaptureMetadata;

public class ImageInfo {
    public final CaptureMetadata metadata;

    public ImageInfo(CaptureMetadata metadata) {
        this.metadata = metadata;
    }

    public long getTimestamp() {
        return metadata.timestamp;
    }
}
