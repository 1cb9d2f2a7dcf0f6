package app.pigeon;

/** Pigeon's FlutterError: an error sent over a channel as code, message and details. */
public class ChannelError extends RuntimeException {
    public final String code;
    public final String errorMessage;
    public final Object details;

    public ChannelError(String code, String errorMessage, Object details) {
        super(errorMessage);
        this.code = code;
        this.errorMessage = errorMessage;
        this.details = details;
    }
}
