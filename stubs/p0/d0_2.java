// Stand-in for CameraX's CameraInternal under another name: n is getCameraInfoInternal.
package p0;

public interface d0_2 {
    b0_2 n();
}
