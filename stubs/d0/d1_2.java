// Stand-in for a camera-pipe lazy initializer (Function0) under another name; kind 11 makes a torch-aware processor's plain capture pipeline.
package d0;

public final class d1_2 implements p6.a_2 {
    private final int kind;
    private final Object target;

    public d1_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object a() {
        if (kind == 11) {
            return new app.camerax.support.PlainCapturePipeline();
        }
        throw new IllegalArgumentException("kind " + kind);
    }
}
