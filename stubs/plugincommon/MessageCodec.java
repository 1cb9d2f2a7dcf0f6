// Stand-in for Flutter's MessageCodec (top of the codec names: platform.MessageCodec,
// app.messaging.MessageCodec, io.flutter.plugin.common.MessageCodec; codecs implement the last one).
package plugincommon;

import java.nio.ByteBuffer;

public interface MessageCodec<T> {
    ByteBuffer encodeMessage(T message);

    T decodeMessage(ByteBuffer message);
}
