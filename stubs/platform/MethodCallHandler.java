// Stand-in for Flutter's MethodChannel.MethodCallHandler under another name.
package platform;

public interface MethodCallHandler extends plugincommon.MethodCallHandler {
    void onMethodCall(MethodCall call, MethodResult result);

    @Override
    default void onMethodCall(plugincommon.MethodCall call, plugincommon.Result result) {
        onMethodCall((MethodCall) call, (MethodResult) result);
    }
}
