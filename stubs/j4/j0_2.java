// Stand-in for Tink's SerializationRegistry.Builder maps: a = key serializers, b = key parsers, c = parameters serializers, d = parameters parsers.
package j4;

import java.util.HashMap;

public class j0_2 {
    public final HashMap a = new HashMap();
    public final HashMap b = new HashMap();
    public final HashMap c = new HashMap();
    public final HashMap d = new HashMap();
}
