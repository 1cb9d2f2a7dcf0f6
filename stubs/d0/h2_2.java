// Stand-in for camera-pipe's CameraStateUnopened under another name.
package d0;

public class h2_2 extends y1_2 {
}
