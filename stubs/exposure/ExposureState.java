// Stand-in for a camera's display-size state: computeState reads the current preview size.
package exposure;

import android.util.Size;

public class ExposureState {
    public final Object lock = new Object();
    public Object state;
    public Size previewSize = new Size(1280, 720);

    public Object computeState() {
        return previewSize;
    }

    public Size getSize() {
        synchronized (lock) {
            return (Size) (state != null ? state : computeState());
        }
    }
}
