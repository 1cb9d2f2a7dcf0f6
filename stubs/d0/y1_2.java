// Stand-in for camera-pipe's CameraState under another name: the state a virtual camera reports.
package d0;

public abstract class y1_2 {
}
