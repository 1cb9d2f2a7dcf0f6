// Stand-in for CameraX's StateObservable state wrapper under another name: a is the value.
package p0;

public class o1_2 {
    public final Object a;

    public o1_2(Object a) {
        this.a = a;
    }
}
