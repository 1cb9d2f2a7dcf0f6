// Stand-in for Flutter's EventChannel: Dart's "listen" and "cancel" calls reach the stream handler,
// and each event goes to Dart as a success envelope on the channel.
package io.flutter.plugin.common;

import plugincommon.MethodCall;
import plugincommon.StandardMethodCodec;

public class EventChannel {
    /** onListen hands over the sink that sends events to Dart; onCancel ends the stream. */
    public interface StreamHandler {
        void onListen(Object arguments, r5.g_2 events);

        void onCancel(Object arguments);
    }

    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        StandardMethodCodec codec = StandardMethodCodec.INSTANCE;
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            MethodCall call = codec.decodeMethodCall(message);
            if ("listen".equals(call.method)) {
                handler.onListen(call.arguments, event -> messenger.send(name, codec.encodeSuccessEnvelope(event)));
            } else if ("cancel".equals(call.method)) {
                handler.onCancel(call.arguments);
            } else {
                reply.reply(null);
                return;
            }
            reply.reply(codec.encodeSuccessEnvelope(null));
        });
    }
}
