// Stand-in for Flutter's BinaryMessenger under another name (see io.flutter.plugin.common.BinaryMessenger).
package messenger;

public interface BinaryMessenger extends io.flutter.plugin.common.BinaryMessenger {
}
