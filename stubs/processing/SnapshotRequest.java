// Stand-in for CameraX's DefaultSurfaceProcessor.PendingSnapshot: quality, rotation and the completer to finish.
package processing;

import concurrent.CallbackCompleter;

public class SnapshotRequest {
    public final int jpegQuality;
    public final int rotationDegrees;
    public final CallbackCompleter completer;

    public SnapshotRequest(int jpegQuality, int rotationDegrees, CallbackCompleter completer) {
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
        this.completer = completer;
    }
}
