// Stand-in for Flutter's MethodCodec: method calls and reply envelopes (success, error) as bytes.
package plugincommon;

import java.nio.ByteBuffer;

public interface MethodCodec {
    ByteBuffer encodeMethodCall(MethodCall call);

    MethodCall decodeMethodCall(ByteBuffer message);

    ByteBuffer encodeSuccessEnvelope(Object result);

    ByteBuffer encodeErrorEnvelope(String code, String message, Object details);

    /** Flutter's encodeErrorEnvelopeWithStacktrace("error", message, null, stackTrace). */
    ByteBuffer encodeFailure(String message, String stackTrace);

    /** The result of a success envelope; an error envelope throws io.flutter.plugin.common.FlutterException. */
    Object decodeEnvelope(ByteBuffer envelope);
}
