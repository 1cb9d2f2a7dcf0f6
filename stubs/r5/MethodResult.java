// Stand-in for Flutter's MethodChannel.Result under another name.
package r5;

public interface MethodResult extends plugincommon.Result {
}
