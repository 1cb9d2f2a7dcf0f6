// Stand-in for CameraX's TagBundle: tags attached to a capture.
package cameraimpl;

import java.util.Collections;
import java.util.Map;

public class TagBundle {
    public static final TagBundle EMPTY = new TagBundle(Collections.emptyMap());

    public final Map<String, Object> tags;

    public TagBundle(Map<String, Object> tags) {
        this.tags = tags;
    }
}
