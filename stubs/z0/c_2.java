// Stand-in for CameraX's SurfaceProcessorNode.In: a = the input edge, b = the output configs (b1.b_2).
package z0;

import java.util.List;

public class c_2 {
    public final n_2 a;
    public final List b;

    public c_2(n_2 inputEdge, List outputConfigs) {
        a = inputEdge;
        b = outputConfigs;
    }
}
