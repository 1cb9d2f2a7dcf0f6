// Part of the Flutter embedding stand-in: channels register the first commit's app.bridge2.ChannelHandler
// (target = handler, extra = channel; kind 21 basic messages, other kinds method calls) as their
// BinaryHandler.
package plugincommon;

import app.bridge2.ChannelHandler;

public final class Incoming {
    private Incoming() {}

    public static BinaryHandler handler(Object target, int kind, Object channel) {
        return target == null ? null : new ChannelHandler(target, kind, channel);
    }
}
