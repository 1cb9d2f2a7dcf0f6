// Stand-in for CameraX's SurfaceProcessorNode.Out: the output edge of each OutConfig (a = kind).
package a1;

public class l_2 extends java.util.HashMap {
    public final int a;

    public l_2(int kind) {
        a = kind;
    }
}
