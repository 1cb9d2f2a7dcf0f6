// Stand-in for CameraX SurfaceProcessorNode's output callback: hands each SurfaceOutput to the node's processor.
package x0;

import android.util.Log;

public class a_2 implements futures.FutureCallback {
    public final app.core.StateHolder a;
    public final z0.n_2 b;

    public a_2(app.core.StateHolder node, z0.n_2 outputEdge) {
        a = node;
        b = outputEdge;
    }

    @Override
    public void onSuccess(Object output) {
        ((z0.f_2) a.primary).d(output);
    }

    @Override
    public void onFailure(Throwable t) {
        Log.w("SurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + b.a, t);
    }
}
