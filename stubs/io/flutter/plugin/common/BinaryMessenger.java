// Stand-in for Flutter's BinaryMessenger: the one messenger interface; the other messenger names extend it.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

import messenger.BinaryReply;
import plugincommon.BinaryHandler;

public interface BinaryMessenger {
    /** Sends a message to the Dart side; callback (may be null) gets its answer. */
    void send(String channel, ByteBuffer message, BinaryReply callback);

    default void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    /** Keeps one handler per channel; null removes it. */
    void setMessageHandler(String channel, BinaryHandler handler);
}
