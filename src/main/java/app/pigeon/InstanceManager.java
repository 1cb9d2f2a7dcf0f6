package app.pigeon;

import java.util.HashMap;
import java.util.Map;

/** Pigeon's instance manager: the instances Dart holds strong references to, by identifier. */
public class InstanceManager {
    public final Map<Long, Object> strongInstances = new HashMap<>();

    /** Drops Dart's strong reference and returns the instance, or null when none was held. */
    public Object remove(long identifier, RemovalCallback callback) {
        synchronized (strongInstances) {
            return strongInstances.remove(identifier);
        }
    }
}
