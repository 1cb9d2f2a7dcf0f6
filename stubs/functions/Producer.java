// Stand-in for Kotlin's Function0 under another name: produce is invoke.
package functions;

public interface Producer {
    Object produce();
}
