// Stand-in for kotlinx.coroutines' Channel under another name.
package p6;

public interface q_2 extends kotlinx.coroutines.channels.Channel<Object> {
}
