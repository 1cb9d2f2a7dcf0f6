// Stand-in for Flutter's BinaryCodec (a Kotlin object with a companion): reading a message consumes its bytes.
package channel;

import java.nio.ByteBuffer;

public final class MessageCodec {
    public static final Object Companion = new Object();

    private MessageCodec() {}

    public static void consume(ByteBuffer message) {
        if (message != null) {
            message.position(message.limit());
        }
    }
}
