package app.messaging;

import io.flutter.plugin.common.BinaryMessenger;

/** Flutter's BinaryMessenger as the camera plugin names it. */
public interface Messenger extends BinaryMessenger {
}
