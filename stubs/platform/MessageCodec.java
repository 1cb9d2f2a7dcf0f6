// Stand-in for Flutter's MessageCodec under another name (see plugincommon.MessageCodec).
package platform;

public interface MessageCodec<T> extends plugincommon.MessageCodec<T> {
}
