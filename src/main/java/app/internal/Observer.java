package app.internal;

/** An image reader's listener: told when a new image can be acquired. */
public interface Observer {
    void onImageAvailable(ObserverHandle imageReader);
}
