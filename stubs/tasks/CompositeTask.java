// Stand-in for two CameraX pieces under one name: the SurfaceProcessorNode (its processor in j) and the Recorder's audio EncoderCallback (kind 8).
package tasks;

public class CompositeTask {
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    /** The node's surface processor. */
    public Object j;

    public CompositeTask(Object a, Object b, Object c, Object d, int kind) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
