// Stand-in for Flutter's text input channel call handler (kind 7; owner: the channel's ChannelHandler)
// and the text input plugin's callbacks (kind 12). No input method client is attached here, so every
// call is answered notImplemented.
package systemchannels;

import plugincommon.MethodCall;
import plugincommon.MethodCallHandler;
import plugincommon.Result;

public class ChannelCallbacks implements MethodCallHandler {
    public final int kind;
    public final Object owner;

    public ChannelCallbacks(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        result.notImplemented();
    }
}
