// Stand-in for the value an encoder's observers are notified with.
package events;

public class ObserverEvent {
}
