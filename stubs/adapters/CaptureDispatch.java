// Stand-in for CameraX's capture pipeline adapter: sink is the dispatcher that receives capture results.
package adapters;

public class CaptureDispatch {
    public Object sink;

    public CaptureDispatch(Object sink) {
        this.sink = sink;
    }
}
