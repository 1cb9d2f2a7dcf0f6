// Stand-in for camera-pipe's torch correction coroutine under another name (kind 10): after still captures it turns the torch off and on again.
package d0;

import app.camera.capture.TorchAwareCaptureProcessor;
import app.camerax.support.TorchControl;

public final class i0_2 extends h6.h_2 {
    private final Object results;
    private final Object target;
    private final int kind;

    public i0_2(Object results, Object target, f6.c_2 completion, int kind) {
        super(2, completion);
        this.results = results;
        this.target = target;
        this.kind = kind;
    }

    /** The first commit's kind-0 block of a callbackFlow (StateHolder kind 7): owner only, no results. */
    public i0_2(Object target, f6.c_2 completion, int kind) {
        this(null, target, completion, kind);
    }

    @Override
    public f6.c_2 h(f6.c_2 completion, Object value) {
        return new i0_2(results, target, completion, kind);
    }

    @Override
    public Object i(Object result) {
        z.w_2.w(result);
        TorchControl torch = (TorchControl) ((TorchAwareCaptureProcessor) target).getHandler().a();
        torch.set(false);
        torch.set(true);
        return kotlin.Unit.INSTANCE;
    }
}
