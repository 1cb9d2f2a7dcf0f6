package app.support;

import io.flutter.plugin.common.StandardMessageCodec;

/**
 * A codec whose kind names the plugin it serves; kind 1 is the camera plugin's pigeon codec, which
 * writes the standard codec's values as the standard codec does.
 */
public class IndexedCodec extends StandardMessageCodec {
    public final int kind;

    public IndexedCodec(int kind) {
        this.kind = kind;
    }
}
