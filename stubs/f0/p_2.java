// Stand-in for camera-pipe's delayed camera closer under another name: h its lock, i pending requests, j closed, m the held camera, l the close step.
package f0;

public class p_2 {
    public final Object h = new Object();
    public int i;
    public boolean j;
    public Object m;
    public Object l;
}
