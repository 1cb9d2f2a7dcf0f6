// Stand-in for Flutter's BasicMessageChannel.MessageHandler: a decoded message and its reply.
package plugincommon;

public interface MessageHandler {
    void onMessage(Object message, ReplyHandler reply);
}
