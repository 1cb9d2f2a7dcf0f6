package app.channel;

import app.bridge2.ChannelHandler;

/**
 * A basic message channel's handler as the pigeon channels name it: handleCall gets the message and
 * the reply that ChannelHandler's onMessage makes.
 */
public interface MessageHandler extends plugincommon.MessageHandler {
    void handleCall(Object message, ChannelHandler reply);

    @Override
    default void onMessage(Object message, plugincommon.ReplyHandler reply) {
        handleCall(message, (ChannelHandler) reply);
    }
}
