// Stand-in for a capture request's state: closed once aborted, so nothing more is reported.
package capture;

public class SessionState {
    public boolean closed;
}
