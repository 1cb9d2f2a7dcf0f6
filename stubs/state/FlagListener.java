// Stand-in for a listener of a boolean setting: onChanged receives the new value.
package state;

public interface FlagListener {
    void onChanged(Boolean value);
}
