package app.core;

import io.flutter.plugin.common.BinaryMessenger;
import plugincommon.Incoming;
import plugincommon.MessageCodec;
import plugincommon.MessageHandler;
import plugincommon.ReplyHandler;

/**
 * A basic message channel (pigeon's channels): messages on name are encoded with codec. Incoming
 * messages go through app.bridge2.ChannelHandler kind 21, which keeps this channel as extra.
 * payload is what a channel owner keeps with it (the settings channel's pending configs, the
 * keyboard channel's key handlers). As CameraX's LiveData observable (a4.m_2, the same name in
 * ChannelDispatcher kind 14) k_3 holds its LiveData.
 */
public class PigeonRequest extends a4.m_2 {
    public final BinaryMessenger messenger;
    public final String name;
    public final MessageCodec codec;
    public final int kind;
    public Object payload;

    public PigeonRequest(BinaryMessenger messenger, String name, MessageCodec codec, int kind, boolean unused) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.kind = kind;
    }

    public void setMessageHandler(MessageHandler handler) {
        messenger.setMessageHandler(name, Incoming.handler(handler, 21, this));
    }

    public void setHandler(MessageHandler handler) {
        setMessageHandler(handler);
    }

    /** Sends message; callback (may be null) gets the decoded reply, null when nobody answered. */
    public void send(Object message, ReplyHandler callback) {
        messenger.send(name, codec.encodeMessage(message),
                callback == null ? null : reply -> callback.handleReply(codec.decodeMessage(reply)));
    }

    public void Q(Object message, ReplyHandler callback) {
        send(message, callback);
    }
}
