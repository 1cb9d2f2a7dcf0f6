// Stand-in for camera-pipe's request processor: state holds its request channel.
package camera;

public class RequestProcessor {
    public final SessionState state;

    public RequestProcessor(SessionState state) {
        this.state = state;
    }
}
