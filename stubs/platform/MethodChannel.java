// Stand-in for Flutter's MethodChannel under another name (standard codec).
package platform;

public class MethodChannel extends plugincommon.MethodChannel {
    public MethodChannel(io.flutter.plugin.common.BinaryMessenger messenger, String name) {
        super(messenger, name);
    }
}
