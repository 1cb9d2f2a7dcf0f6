// Stand-in for CameraX's camera-pipe session controller: pendingCompletion is the completion it waits for.
package camerax;

public class SessionController {
    public Object pendingCompletion;
}
