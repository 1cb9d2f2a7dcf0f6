// Stand-in for the camera-pipe request tracker's key under another name: a identifies the request.
package j0;

public class t_2 {
    public final Object a;

    public t_2(Object a) {
        this.a = a;
    }
}
