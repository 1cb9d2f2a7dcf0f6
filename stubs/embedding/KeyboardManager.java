// Stand-in for Flutter's KeyEmbedderResponder: pressedKeys maps physical to logical key ids.
package embedding;

import java.util.HashMap;
import java.util.Map;

public class KeyboardManager implements KeyHandler {
    public final Map<Long, Long> pressedKeys = new HashMap<>();
}
