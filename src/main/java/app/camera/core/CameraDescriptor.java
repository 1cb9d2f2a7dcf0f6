package app.camera.core;

/** What is known about one camera. */
public interface CameraDescriptor {
}
