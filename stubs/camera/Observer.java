// Stand-in for CameraX's Observable.Observer: notified with each new value.
package camera;

public interface Observer {
    void notifyListener(ObserverHandle value);
}
