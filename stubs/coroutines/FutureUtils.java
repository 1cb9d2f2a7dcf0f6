// Stand-in for camera-pipe's channel helpers: f closes a channel for sending (SendChannel.close).
package coroutines;

public final class FutureUtils {
    private FutureUtils() {}

    public static boolean f(ChannelState state) {
        return state.channel.close(null);
    }
}
