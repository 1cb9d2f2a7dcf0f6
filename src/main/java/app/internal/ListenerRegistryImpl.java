/*
 * Holds a stream-update registry's host, which pairs a config object with a list of
 * RecorderListener observers; adding and removing synchronize on the host, so a listener that
 * removes itself on an update cannot interleave with another thread's change to the list.
 */
package app.internal;

import app.video.RecorderListener;

import java.util.ArrayList;
import java.util.List;

/** A video capture's stream-update registry: its host holds the config and the update observers. */
public class ListenerRegistryImpl {
    public final Host host;

    public ListenerRegistryImpl(Host host) {
        this.host = host;
    }

    public static class Host {
        public final Object config;
        public final List<RecorderListener> observers = new ArrayList<>();

        public Host(Object config) {
            this.config = config;
        }

        /**
         * Duplicates are kept: adding one listener twice stores it twice, and each removeObserver
         * call takes out only the first copy.
         */
        public synchronized void addObserver(RecorderListener listener) {
            observers.add(listener);
        }

        public synchronized void removeObserver(RecorderListener listener) {
            observers.remove(listener);
        }
    }
}
