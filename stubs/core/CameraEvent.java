// Stand-in for a CameraX camera state value observers are notified with.
package core;

public class CameraEvent implements camera.ObserverHandle {
}
