// Stand-in for Flutter's MethodChannel.Result under another name.
package platform;

public interface MethodResult extends plugincommon.Result {
}
