package app.channel;

/** A method call handler as the app's system channel names it (see plugincommon.MethodCallHandler). */
public interface MethodCallHandler extends plugincommon.MethodCallHandler {
    void onMethodCall(MethodCall call, MethodResult result);

    @Override
    default void onMethodCall(plugincommon.MethodCall call, plugincommon.Result result) {
        onMethodCall((MethodCall) call, (MethodResult) result);
    }
}
