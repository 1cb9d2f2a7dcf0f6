package app.pigeon;

/** Names the API on whose behalf an instance is removed. */
public class RemovalCallback {
    public final InstanceManagerApi api;

    public RemovalCallback(InstanceManagerApi api) {
        this.api = api;
    }
}
