// Stand-in for Flutter's BinaryMessenger.BinaryMessageHandler.
package channel;

import java.nio.ByteBuffer;

import messaging.Reply;

public interface MessageHandler extends plugincommon.BinaryHandler {
    void onMessage(ByteBuffer message, Reply reply);

    @Override
    default void onMessage(ByteBuffer message, messenger.BinaryReply reply) {
        onMessage(message, (Reply) reply);
    }
}
