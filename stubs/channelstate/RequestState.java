// Stand-in for CameraX's CaptureNode state: the current request and the reader proxy that tags its image.
package channelstate;

public class RequestState {
    public Object request;
    public Object owner;
}
