// Stand-in for Flutter's MethodChannel.MethodCallHandler under an obfuscated name.
package r5;

public interface o_2 extends plugincommon.MethodCallHandler {
    void onMethodCall(n_2 call, p_2 result);

    @Override
    default void onMethodCall(plugincommon.MethodCall call, plugincommon.Result result) {
        onMethodCall((n_2) call, (p_2) result);
    }
}
