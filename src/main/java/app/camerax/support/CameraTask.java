package app.camerax.support;

/** Small camera tasks of one owner and one value; kind 3 hands a surface request to a surface processor. */
public final class CameraTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object value;

    public CameraTask(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((z0.f_2) owner).c((j0.e2_2) value);
        }
    }
}
