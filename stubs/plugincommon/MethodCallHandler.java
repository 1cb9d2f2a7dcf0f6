// Stand-in for Flutter's MethodChannel.MethodCallHandler (top of the handler names; each sub-name
// hands this call on to its own form).
package plugincommon;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Result result) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
