// Stand-in for camera-pipe's camera controller under another name: a its virtual camera, d the step run after a close request.
package d0;

public class b_2 {
    public final i_2 a;
    public final a_2 d;

    public b_2(i_2 a, a_2 d) {
        this.a = a;
        this.d = d;
    }
}
