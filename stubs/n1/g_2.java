// Stand-in for CameraX's encoder OutputConfig: a = the output format.
package n1;

public class g_2 {
    public final Object a;

    public g_2(Object format) {
        a = format;
    }
}
