// Stand-in for camera-pipe's CameraStateClosing under another name: a is the error it closes with.
package d0;

public class a2_2 extends y1_2 {
    public final Object a;

    public a2_2(Object a) {
        this.a = a;
    }
}
