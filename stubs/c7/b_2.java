// Stand-in for kotlinx.coroutines' ChannelFlowBuilder (callbackFlow): a = producer block, b = context, c = capacity, d = overflow.
package c7;

public class b_2 {
    public final Object a;
    public final kotlin.coroutines.CoroutineContext b;
    public final int c;
    public final kotlinx.coroutines.channels.BufferOverflow d;

    public b_2(Object block, kotlin.coroutines.CoroutineContext context, int capacity, kotlinx.coroutines.channels.BufferOverflow overflow) {
        a = block;
        b = context;
        c = capacity;
        d = overflow;
    }
}
