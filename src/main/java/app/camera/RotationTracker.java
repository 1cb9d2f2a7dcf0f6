package app.camera;

import android.view.OrientationEventListener;

import java.util.HashMap;
import java.util.Map;

/** Turns device orientation into a surface rotation for its listeners; -1 until the first reading. */
public class RotationTracker {
    public final Object lock = new Object();
    public final OrientationEventListener orientationListener;
    public final Map<Object, Object> listeners = new HashMap<>();
    public int lastRotation = -1;

    public RotationTracker(OrientationEventListener orientationListener) {
        this.orientationListener = orientationListener;
    }
}
