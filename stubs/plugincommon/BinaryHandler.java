// Stand-in for Flutter's BinaryMessenger.BinaryMessageHandler: what a messenger keeps per channel.
package plugincommon;

import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import messenger.BinaryReply;

public interface BinaryHandler {
    void onMessage(ByteBuffer message, BinaryReply reply) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
