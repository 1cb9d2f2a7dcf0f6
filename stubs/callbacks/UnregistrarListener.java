// Stand-in for the encoder listener unregistrar: takes a listener id off its source.
package callbacks;

public interface UnregistrarListener {
    void unregister(int id, Object reason);
}
