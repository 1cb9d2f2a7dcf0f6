package app.platform;

import io.flutter.plugin.common.EventChannel;

// Ein Ereigniskanal zu Dart; sink ist gesetzt, solange Dart zuhört
public class EventStream implements EventChannel.StreamHandler {
  public r5.g_2 sink;

  @Override
  public void onListen(Object arguments, r5.g_2 events) {
    sink = events;
  }

  @Override
  public void onCancel(Object arguments) {
    sink = null;
  }
}
