// Stand-in for camera-pipe's wrapper that hands a camera callback's calls on to the callback, for its host.
package callbacks;

public class DelegatingCallback implements CameraCallback {
    public final CameraCallback delegate;
    public final Object host;

    public DelegatingCallback(CameraCallback delegate, Object host) {
        this.delegate = delegate;
        this.host = host;
    }
}
