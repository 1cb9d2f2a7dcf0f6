/*
 * Connects the Flutter engine to the app's native handlers. When the engine is configured, each
 * named method channel on the Dart executor gets its own handler object, and the radio controller
 * also serves an event stream. The file-share plugin is kept in a field because activity results
 * are passed on to it after the framework has handled them.
 */
package com.bitdm.bitdm;

import android.content.Intent;

import app.bridge.ChannelDispatcher;
import app.bridge2.ChannelHandler;
import app.files.ForegroundServiceHandler;
import app.platform.FileSharePlugin;
import app.platform.RadioController;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.EventChannel;

import plugin.PluginBinding;
import plugincommon.MethodChannel;

/** The app's activity: registers each channel of the app on the engine's messenger. */
public class MainActivity extends FlutterActivity {
    /**
     * Assigned in configureFlutterEngine, which has to run before onActivityResult forwards
     * results to it.
     */
    public FileSharePlugin files;
    public RadioController radio;

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        DartExecutor messenger = flutterEngine.getDartExecutor();
        // This same instance answers "bitdm/dateien" calls and receives the forwarded activity
        // results, so both paths share one plugin state.
        files = new FileSharePlugin(this);
        new MethodChannel(messenger, "bitdm/dateien").setMethodCallHandler(files);
        new MethodChannel(messenger, "bitdm/empfang").setMethodCallHandler(
                new ForegroundServiceHandler(new PluginBinding(getApplicationContext(), flutterEngine), 1, this));
        new MethodChannel(messenger, "bitdm/system").setMethodCallHandler(new ChannelDispatcher(0, this));
        new MethodChannel(messenger, "bitdm/krypto").setMethodCallHandler(new ChannelHandler(2));
        radio = new RadioController(this);
        // One controller instance serves the "bitdm/funk" calls and, through its events field, the
        // "bitdm/funk/ereignisse" stream, so calls and events share its state.
        new MethodChannel(messenger, "bitdm/funk").setMethodCallHandler(radio);
        new EventChannel(messenger, "bitdm/funk/ereignisse").setStreamHandler(radio.events);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        files.onActivityResult(requestCode, resultCode, data);
    }
}
