// Stand-in for kotlinx.coroutines' BufferOverflow under another name; a() gives the real value.
package b7;

public enum a_2 {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST;

    public kotlinx.coroutines.channels.BufferOverflow a() {
        return kotlinx.coroutines.channels.BufferOverflow.valueOf(name());
    }
}
