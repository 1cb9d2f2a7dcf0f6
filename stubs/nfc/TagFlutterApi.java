// Stand-in for nfc_manager's pigeon FlutterApiPigeon: a = messenger, b = channel suffix, c = the lazily made codec.
package nfc;

import io.flutter.plugin.common.BinaryMessenger;

public class TagFlutterApi {
    public static final kotlin.Lazy c = kotlin.LazyKt.lazy(TagCodec::new);

    public final BinaryMessenger a;
    public final String b;

    public TagFlutterApi(BinaryMessenger a, String b) {
        this.a = a;
        this.b = b;
    }
}
