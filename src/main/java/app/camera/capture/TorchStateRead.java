package app.camera.capture;

import app.camerax.support.TorchControl;

/** The lazy reads of a torch-aware capture processor; kind 0 tells whether the torch is on. */
public final class TorchStateRead implements p6.a_2 {
    private final Object target;
    private final int kind;

    public TorchStateRead(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (kind == 0) {
            return ((TorchControl) target).on;
        }
        throw new IllegalArgumentException("kind " + kind);
    }
}
