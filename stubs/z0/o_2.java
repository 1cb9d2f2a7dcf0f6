// Stand-in for CameraX's SurfaceOutputImpl: a = surface, b = format, c = camera input info.
package z0;

public class o_2 {
    public final Object a;
    public final int b;
    public final j0.i_2 c;

    public o_2(Object surface, int format, j0.i_2 inputInfo) {
        a = surface;
        b = format;
        c = inputInfo;
    }
}
