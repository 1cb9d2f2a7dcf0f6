// Stand-in for Flutter's BinaryMessenger under an obfuscated name (the plugin binding's messenger).
package androidx.lifecycle;

public interface g0_2 extends io.flutter.plugin.common.BinaryMessenger {
}
