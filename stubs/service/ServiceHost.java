// Stand-in for camera-pipe's camera service host: h is its registry of camera callbacks (a = add).
package service;

import java.util.ArrayList;
import java.util.List;

public class ServiceHost {
    public final Callbacks h = new Callbacks();

    public static class Callbacks {
        public final List<Object> registered = new ArrayList<>();

        public synchronized void a(Object callback) {
            registered.add(callback);
        }
    }
}
