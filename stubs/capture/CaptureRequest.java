// Stand-in for CameraX's capture-node request: its id and the tag that marks its image.
package capture;

import java.util.List;

public class CaptureRequest {
    public final int id;
    public final String tagKey;
    public final List<Object> tagValues;

    public CaptureRequest(int id, String tagKey, List<Object> tagValues) {
        this.id = id;
        this.tagKey = tagKey;
        this.tagValues = tagValues;
    }
}
