// Stand-in for camera-pipe's virtual camera under another name: u_3 takes its state requests; a disconnects it, ending the requests.
package d0;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public class i_2 {
    public final Channel<Object> u_3 = ChannelKt.Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, null);

    public void a() {
        u_3.close(null);
    }
}
