package app.channel;

/** A method call as the app's system channel names it. */
public class MethodCall extends plugincommon.MethodCall {
    public MethodCall(String method, Object arguments) {
        super(method, arguments);
    }
}
