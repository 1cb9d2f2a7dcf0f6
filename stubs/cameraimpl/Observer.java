// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener.
package cameraimpl;

public interface Observer {
    void onImageAvailable(ObserverHandle reader);
}
