// Stand-in for Flutter's JSONMethodCodec: {"method", "args"} calls and [result] / [code, message, details]
// envelopes as JSON over org.json. Arguments reach handlers as org.json values.
package plugincommon;

import java.nio.ByteBuffer;

import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.JSONMessageCodec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JSONMethodCodec implements MethodCodec {
    public static final JSONMethodCodec INSTANCE = new JSONMethodCodec();

    private static Object wrap(Object value) {
        return value == null ? JSONObject.NULL : JSONObject.wrap(value);
    }

    private static Object unwrap(Object value) {
        return value == JSONObject.NULL ? null : value;
    }

    @Override
    public ByteBuffer encodeMethodCall(MethodCall call) {
        try {
            JSONObject map = new JSONObject();
            map.put("method", call.method);
            map.put("args", wrap(call.arguments));
            return JSONMessageCodec.INSTANCE.encodeMessage(map);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public MethodCall decodeMethodCall(ByteBuffer message) {
        try {
            Object json = JSONMessageCodec.INSTANCE.decodeMessage(message);
            if (json instanceof JSONObject) {
                JSONObject map = (JSONObject) json;
                return new r5.n_2(map.getString("method"), unwrap(map.opt("args")));
            }
            throw new IllegalArgumentException("Invalid method call: " + json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return JSONMessageCodec.INSTANCE.encodeMessage(new JSONArray().put(wrap(result)));
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        return JSONMessageCodec.INSTANCE.encodeMessage(new JSONArray().put(code).put(wrap(message)).put(wrap(details)));
    }

    @Override
    public ByteBuffer encodeFailure(String message, String stackTrace) {
        return JSONMessageCodec.INSTANCE.encodeMessage(
                new JSONArray().put("error").put(wrap(message)).put(JSONObject.NULL).put(wrap(stackTrace)));
    }

    @Override
    public Object decodeEnvelope(ByteBuffer envelope) {
        try {
            Object json = JSONMessageCodec.INSTANCE.decodeMessage(envelope);
            if (json instanceof JSONArray) {
                JSONArray array = (JSONArray) json;
                if (array.length() == 1) return unwrap(array.opt(0));
                // Any array of three or more items starting with a string counts as an error here,
                // so four-item envelopes with a stacktrace throw too; Flutter's codec needs
                // exactly three.
                if (array.length() >= 3 && array.get(0) instanceof String) {
                    // A non-string message gives ClassCastException in this stub; Flutter's codec
                    // reports the envelope invalid instead.
                    throw new FlutterException(array.getString(0), (String) unwrap(array.opt(1)), unwrap(array.opt(2)));
                }
            }
            throw new IllegalArgumentException("Invalid envelope: " + json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }
}
