// Stand-in for CameraX's listener wrapper: kind 8 tells observer that the proxy owner has an image.
package adapters;

import cameraimpl.Observer;
import cameraimpl.ObserverHandle;
import readers.BaseImageReader;

public class ListenerAdapter implements BaseImageReader.Listener {
    public final Object owner;
    public final int kind;
    public final Object observer;

    public ListenerAdapter(Object owner, int kind, Object observer) {
        this.owner = owner;
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public void onImageAvailable(BaseImageReader reader) {
        ((Observer) observer).onImageAvailable((ObserverHandle) owner);
    }
}
