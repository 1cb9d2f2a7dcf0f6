// Stand-in for kotlinx.coroutines' CoroutineScope under one more name: the z6.y_2 scope.
package z6;

public interface a1_2 extends y_2 {
}
