// Stand-in for the value a CameraX Observable hands to its observers (a marker every such value implements).
package camera;

public interface ObserverHandle {
}
