// Stand-in for AndroidX's FragmentManager as the lifecycle dispatcher sees it: the parent fragment
// (activity), the host with its scope, and its own lifecycle callbacks dispatcher (handler).
package fragments;

import app.bridge2.ChannelHandler;
import embedding.Location;

public class Session {
    public static class Host {
        public Location scope = new Location();
    }

    public ActivityRef activity;
    public Host host = new Host();
    public ChannelHandler handler;
}
