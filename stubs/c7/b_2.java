// Stand-in for kotlinx.coroutines' ChannelFlowBuilder (callbackFlow): a = producer block, b = context, c = capacity, d = overflow.
package c7;

public class b_2 {
    public final Object a;
    public final kotlin.coroutines.CoroutineContext b;
    public final int c;
    public final b7.a_2 d;

    public b_2(Object block, kotlin.coroutines.CoroutineContext context, int capacity, b7.a_2 overflow) {
        a = block;
        b = context;
        c = capacity;
        d = overflow;
    }
}
