// Stand-in for camera-pipe's CameraStateOpen under another name.
package d0;

public class b2_2 extends y1_2 {
}
