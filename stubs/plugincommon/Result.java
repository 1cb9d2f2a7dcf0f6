// Stand-in for Flutter's MethodChannel.Result; the one implementation is results.ResultWrapper.
package plugincommon;

public interface Result {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
