package app.bridge2;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * CameraX's EncoderImpl: a = log tag, b = lock, F = state (ordinal + 1), t/u_3 = the sink and its executor,
 * m = listeners, l = pending completers, inputs = open input buffers.
 */
public class EncoderSession {
    public final String a;
    public final Object b = new Object();
    public int F = 1;
    public EncoderSink t;
    public Executor u_3;
    public final Set<Object> m = new LinkedHashSet<>();
    public final Set<Object> l = new LinkedHashSet<>();
    public final Set<EncoderInput> inputs = new LinkedHashSet<>();
    public int errorCode;
    public String errorMessage;
    public Throwable errorCause;

    public EncoderSession(String a) {
        this.a = a;
    }

    /** handleEncodeError: records the error and moves to the ERROR state. */
    public void b(int code, String message, Throwable cause) {
        synchronized (b) {
            errorCode = code;
            errorMessage = message;
            errorCause = cause;
            F = 8;
        }
    }

    /** Takes the time the codec resolved to and hands it on as the mapped value. */
    public Object resolve(Long stopTimeUs) {
        return stopTimeUs;
    }

    /** Reports an encoder error (handleEncodeError). */
    public void report(int code, String message, Throwable cause) {
        b(code, message, cause);
    }
}
