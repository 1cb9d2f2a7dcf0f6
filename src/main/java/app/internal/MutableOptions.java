package app.internal;

import java.util.HashMap;
import java.util.Map;

/** A use case's mutable config: option keys to values. */
public class MutableOptions {
    public final Map<String, Object> entries = new HashMap<>();
}
