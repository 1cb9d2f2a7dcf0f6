// Stand-in for Flutter's BinaryMessenger.BinaryReply: the answer to a binary message.
package messaging;

import java.nio.ByteBuffer;

public interface Reply {
    void reply(ByteBuffer reply);
}
