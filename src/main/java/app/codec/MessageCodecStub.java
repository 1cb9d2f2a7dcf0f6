package app.codec;

import app.support.IndexedCodec;

/** The plugin codec (IndexedCodec) under the name CommonUtils uses when no API registrar gives one. */
public class MessageCodecStub extends IndexedCodec {
    public MessageCodecStub(int kind) {
        super(kind);
    }
}
