// Stand-in for Flutter's MessageCodec: the name every codec implements, so it passes each codec cast.
package io.flutter.plugin.common;

public interface MessageCodec<T> extends app.messaging.MessageCodec<T> {
}
