// Stand-in for pigeon's reply handler of a Flutter API call: turns Dart's answer into a result for the callback.
package nfc;

import java.util.List;

import app.pigeon.ChannelError;
import app.result.EmptyValue;
import app.result.Failure;
import app.result.Outcome;

public class ReplyCallback implements plugincommon.ReplyHandler {
    public final reply.ReplyWrapper callback;
    public final String channelName;
    public final int kind;

    public ReplyCallback(reply.ReplyWrapper callback, String channelName, int kind) {
        this.callback = callback;
        this.channelName = channelName;
        this.kind = kind;
    }

    @Override
    public void handleReply(Object reply) {
        if (!(reply instanceof List)) {
            callback.complete(new Outcome(new Failure(new ChannelError("channel-error",
                    "Unable to establish connection on channel: '" + channelName + "'.", ""))));
        } else if (((List) reply).size() > 1) {
            List list = (List) reply;
            callback.complete(new Outcome(new Failure(new ChannelError((String) list.get(0), (String) list.get(1), list.get(2)))));
        } else {
            callback.complete(new Outcome(EmptyValue.INSTANCE));
        }
    }
}
