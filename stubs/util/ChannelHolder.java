// Stand-in for a camera-pipe object that owns a coroutine channel, kept in i.
package util;

public class ChannelHolder {
    public final Object i;

    public ChannelHolder(Object i) {
        this.i = i;
    }
}
