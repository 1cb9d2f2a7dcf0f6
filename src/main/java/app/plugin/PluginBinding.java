package app.plugin;

import io.flutter.embedding.engine.FlutterJNI;

/** What a plugin is attached to: here the engine's native interface. */
public class PluginBinding {
    public final FlutterJNI nativeBridge;

    public PluginBinding(FlutterJNI nativeBridge) {
        this.nativeBridge = nativeBridge;
    }
}
