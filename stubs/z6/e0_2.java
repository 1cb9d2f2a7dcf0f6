// Stand-in for kotlinx.coroutines.Deferred's await under another name: d waits for the value.
package z6;

public interface e0_2 extends l1_2 {
    Object d(Object completion);
}
