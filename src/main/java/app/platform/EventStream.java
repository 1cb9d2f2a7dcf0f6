package app.platform;

// Ein Ereigniskanal zu Dart; sink ist gesetzt, solange Dart zuhört
public class EventStream {
  public r5.g_2 sink;
}
