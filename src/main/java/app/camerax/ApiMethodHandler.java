package app.camerax;

import android.util.Log;

import io.flutter.plugin.common.FlutterException;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import plugincommon.MessageHandler;
import plugincommon.ReplyHandler;

/**
 * Serves one pigeon channel: the message is the argument list, the reply is [result], or on failure
 * [code, message, details] as pigeon wraps errors.
 */
public class ApiMethodHandler implements MessageHandler {
    public final ProxyApi api;
    public final int method;

    public ApiMethodHandler(ProxyApi api, int method) {
        this.api = api;
        this.method = method;
    }

    @Override
    public void onMessage(Object message, ReplyHandler reply) {
        List<Object> wrapped;
        try {
            wrapped = Collections.singletonList(api.call(method, (List<Object>) message));
        } catch (FlutterException e) {
            wrapped = Arrays.asList(e.code, e.getMessage(), e.details);
        } catch (Throwable e) {
            wrapped = Arrays.asList(e.getClass().getSimpleName(), e.toString(),
                    "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e));
        }
        reply.handleReply(wrapped);
    }
}
