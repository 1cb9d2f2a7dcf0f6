// Stand-in for the camera-pipe request tracker under another name: h is its lock, i its map of tracked requests.
package a5;

import java.util.HashMap;

public class c_2 {
    public final Object h = new Object();
    public final Object i = new HashMap();
    public Object o;
}
