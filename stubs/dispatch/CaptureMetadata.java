// Stand-in for CameraX's ImmutableImageInfo data: rotation info (unused), tag bundle and timestamp.
package dispatch;

import cameraimpl.TagBundle;

public class CaptureMetadata {
    public final Object extra;
    public final TagBundle tagBundle;
    public final long timestamp;

    public CaptureMetadata(Object extra, TagBundle tagBundle, long timestamp) {
        this.extra = extra;
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
    }
}
