// Stand-in for Flutter's MethodChannel: a named channel on a messenger with a method codec.
package plugincommon;

import java.nio.ByteBuffer;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.FlutterException;

public class MethodChannel implements r5.q_2 {
    public final BinaryMessenger messenger;
    public final String name;
    public final MethodCodec codec;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this(messenger, name, StandardMethodCodec.INSTANCE, null);
    }

    public MethodChannel(BinaryMessenger messenger, String name, MethodCodec codec) {
        this(messenger, name, codec, null);
    }

    /**
     * taskQueue is ignored here, while Flutter's channel runs the handler's calls on that queue.
     */
    public MethodChannel(BinaryMessenger messenger, String name, MethodCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Incoming calls go through app.bridge2.ChannelHandler (kind 0, target handler, extra this). */
    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, Incoming.handler(handler, 0, this));
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, codec.encodeMethodCall(new r5.n_2(method, arguments)), callback == null ? null : reply -> {
            if (reply == null) {
                callback.notImplemented();
                return;
            }
            Object result;
            // Only FlutterException is caught, so any other decoding error escapes the reply here,
            // where Flutter's channel logs it.
            try {
                result = codec.decodeEnvelope(reply);
            } catch (FlutterException e) {
                callback.error(e.code, e.getMessage(), e.details);
                return;
            }
            callback.success(result);
        });
    }

    @Override
    public void a(String method, Object arguments, r5.p_2 result) {
        invokeMethod(method, arguments, result == null ? null : new Result() {
            public void success(Object value) { result.c(value); }
            public void error(String code, String message, Object details) { result.b(code, message, details); }
            public void notImplemented() { result.a(); }
        });
    }
}
