// Stand-in for kotlinx.coroutines' BufferOverflow under another name.
package b7;

public enum a_2 {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
