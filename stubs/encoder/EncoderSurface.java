// Stand-in for CameraX's encoder input surface, a value observers are notified with.
package encoder;

public class EncoderSurface implements camera.ObserverHandle {
}
