// Stand-in for a media recorder session: stop ends it.
package recorder;

public interface RecorderSession {
    void stop();
}
