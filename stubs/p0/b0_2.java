// Stand-in for CameraX's CameraInfoInternal under another name: N is getCameraState, a LiveData.
package p0;

public interface b0_2 {
    androidx.lifecycle.b0_2 N();
}
