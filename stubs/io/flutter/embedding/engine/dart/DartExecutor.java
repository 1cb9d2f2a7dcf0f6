// Stand-in for Flutter's DartExecutor/DartMessenger: the engine's messenger. It keeps one platform
// handler per channel and dispatches what the Dart side sends (dispatch); what the app sends goes to
// the Dart side's listener (dart), or is answered with null when none is set. Each reply is taken once.
package io.flutter.embedding.engine.dart;

import android.util.Log;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import messenger.BinaryReply;
import plugincommon.BinaryHandler;

public class DartExecutor implements messenger.BinaryMessenger, app.messaging.Messenger, androidx.lifecycle.g0_2 {
    /** The Dart side: gets each message the app sends. */
    public interface DartSide {
        void onMessage(String channel, ByteBuffer message, BinaryReply reply);
    }

    public final Map<String, BinaryHandler> handlers = new ConcurrentHashMap<>();
    public volatile DartSide dart;

    @Override
    public void setMessageHandler(String channel, BinaryHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        BinaryReply reply = once(callback);
        DartSide side = dart;
        if (side == null) {
            reply.reply(null);
        } else {
            side.onMessage(channel, message, reply);
        }
    }

    /** A message from the Dart side to the handler of channel; without one the reply is null. */
    public void dispatch(String channel, ByteBuffer message, BinaryReply callback) {
        BinaryReply reply = once(callback);
        BinaryHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
            return;
        }
        try {
            handler.onMessage(message, reply);
        } catch (Exception | Error e) {
            Log.e("DartMessenger", "Uncaught exception in binary message listener", e);
            try {
                reply.reply(null);
            } catch (IllegalStateException alreadyAnswered) {
            }
        }
    }

    private static BinaryReply once(BinaryReply callback) {
        AtomicBoolean done = new AtomicBoolean();
        return bytes -> {
            if (done.getAndSet(true)) throw new IllegalStateException("Reply already submitted");
            if (callback != null) callback.reply(bytes);
        };
    }
}
