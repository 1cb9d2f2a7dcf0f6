// Stand-in for camera-pipe's CameraStateClosed under another name: i is the error it closed with.
package d0;

public class z1_2 extends y1_2 {
    public final Object i;

    public z1_2(Object i) {
        this.i = i;
    }
}
