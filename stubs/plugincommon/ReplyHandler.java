// Stand-in for Flutter's BasicMessageChannel.Reply: handleReply gets the decoded answer.
package plugincommon;

public interface ReplyHandler {
    void handleReply(Object reply);
}
