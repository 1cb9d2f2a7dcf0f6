// Stand-in for the source that a SignalLatch waits on.
package sync;

public interface SignalSource {
}
