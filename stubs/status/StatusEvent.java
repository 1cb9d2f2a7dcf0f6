// Stand-in for a CameraX status value observers are notified with.
package status;

public class StatusEvent implements camera.ObserverHandle {
}
