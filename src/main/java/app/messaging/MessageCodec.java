package app.messaging;

/** A message codec as the camera channels name it; every codec implements io.flutter.plugin.common.MessageCodec. */
public interface MessageCodec<T> extends platform.MessageCodec<T> {
}
