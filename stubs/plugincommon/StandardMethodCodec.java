// Stand-in for Flutter's StandardMethodCodec: method calls and envelopes over the standard message codec.
package plugincommon;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.StandardMessageCodec;

public final class StandardMethodCodec implements MethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();

    private static final class Values extends StandardMessageCodec {
        ByteBuffer write(Object... values) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            for (Object value : values) writeValue(stream, value);
            return ByteBuffer.wrap(stream.toByteArray());
        }

        ByteBuffer envelope(int tag, Object... values) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            stream.write(tag);
            for (Object value : values) writeValue(stream, value);
            return ByteBuffer.wrap(stream.toByteArray());
        }

        Object read(ByteBuffer buffer) {
            return readValue(buffer);
        }
    }

    private final Values values = new Values();

    @Override
    public ByteBuffer encodeMethodCall(MethodCall call) {
        return values.write(call.method, call.arguments);
    }

    @Override
    public MethodCall decodeMethodCall(ByteBuffer message) {
        message.order(ByteOrder.LITTLE_ENDIAN);
        Object method = values.read(message);
        Object arguments = values.read(message);
        if (method instanceof String && !message.hasRemaining()) {
            return new r5.n_2((String) method, arguments);
        }
        throw new IllegalArgumentException("Method call corrupted");
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return values.envelope(0, result);
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        return values.envelope(1, code, message, details);
    }

    @Override
    public ByteBuffer encodeFailure(String message, String stackTrace) {
        return values.envelope(1, "error", message, null, stackTrace);
    }

    @Override
    public Object decodeEnvelope(ByteBuffer envelope) {
        envelope.order(ByteOrder.LITTLE_ENDIAN);
        byte flag = envelope.get();
        if (flag == 0) {
            Object result = values.read(envelope);
            if (!envelope.hasRemaining()) return result;
        } else if (flag == 1) {
            Object code = values.read(envelope);
            Object message = values.read(envelope);
            Object details = values.read(envelope);
            // A fourth value, the stacktrace that encodeFailure writes, is read and dropped here,
            // where Flutter's codec calls such an error envelope corrupted.
            if (envelope.hasRemaining()) values.read(envelope);
            if (code instanceof String && !envelope.hasRemaining()) {
                // A non-string message gives ClassCastException in this stub, unlike Flutter's
                // codec, which rejects the envelope as corrupted.
                throw new FlutterException((String) code, (String) message, details);
            }
        }
        throw new IllegalArgumentException("Envelope corrupted");
    }
}
