// Stand-in for Flutter's FlutterPlugin.FlutterPluginBinding: a = application context, c.m = the engine's binary messenger.
package plugin;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;

public class PluginBinding {
    public final Context a;
    public final Engine c;

    public PluginBinding(Context applicationContext, FlutterEngine engine) {
        this.a = applicationContext;
        this.c = new Engine(engine.getDartExecutor());
    }

    /** The engine as the binding holds it: m is its messenger. */
    public static final class Engine {
        public final BinaryMessenger m;

        Engine(BinaryMessenger m) {
            this.m = m;
        }
    }
}
