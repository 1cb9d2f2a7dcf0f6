// Stand-in for CameraX's capture-result value handed to a consumer, under another name: a is the value.
package j0;

public class e_2 {
    public final Object a;

    public e_2(Object a) {
        this.a = a;
    }
}
