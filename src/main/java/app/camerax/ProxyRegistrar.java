package app.camerax;

import app.messaging.MessageCodec;

import java.util.HashMap;

/** What the camera plugin's pigeon APIs share: the channel codec and the Dart-created instances by identifier. */
public class ProxyRegistrar {
    public final HashMap<Long, Object> instances = new HashMap<>();
    private final MessageCodec codec;

    public ProxyRegistrar(MessageCodec codec) {
        this.codec = codec;
    }

    public MessageCodec getCodec() {
        return codec;
    }
}
