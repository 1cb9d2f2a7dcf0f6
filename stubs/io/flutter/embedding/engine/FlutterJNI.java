// Stand-in for Flutter's FlutterJNI, the engine's native interface: it keeps what is sent to the engine.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public int displayId;
    public float displayWidth;
    public float displayHeight;
    public float displayDensity;

    /** The engine's view of one display: size in physical pixels and density scale. */
    public void updateDisplayMetrics(int displayId, float width, float height, float density) {
        this.displayId = displayId;
        this.displayWidth = width;
        this.displayHeight = height;
        this.displayDensity = density;
    }

    /** Hands a message to the engine's log (logcat tag "flutter"). */
    public static void a(String message) {
        android.util.Log.i("flutter", message);
    }
}
