// Stand-in for the camera-pipe request owner under another name: a is its request tracker.
package p0;

public class h0_2 {
    public final a5.c_2 a;

    public h0_2(a5.c_2 a) {
        this.a = a;
    }
}
