// Stand-in for kotlinx.coroutines' CompletableDeferred under another name: the real interface.
package b7;

public interface b_2 extends kotlinx.coroutines.CompletableDeferred<Object> {
}
