// Stand-in for a camera-pipe coroutine channel's holder: channel is the real kotlinx channel.
package coroutines;

import kotlinx.coroutines.channels.Channel;

public class ChannelState {
    public final Channel channel;

    public ChannelState(Channel channel) {
        this.channel = channel;
    }
}
