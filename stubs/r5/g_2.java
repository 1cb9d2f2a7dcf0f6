// Stand-in for Flutter's EventChannel.EventSink under another name: a sends one event to Dart.
package r5;

public interface g_2 {
    void a(Object event);
}
