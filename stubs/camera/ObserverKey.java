// Stand-in for an observer registered with an encoder's media resources; a = notify.
package camera;

public interface ObserverKey {
    void a(events.ObserverEvent event);
}
