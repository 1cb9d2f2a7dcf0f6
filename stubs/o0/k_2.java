// Stand-in for CameraX's small listener tasks of one kind (a = kind), held by the first commit's kind-18 StateHolder.
package o0;

public class k_2 {
    public final int a;

    public k_2(int kind) {
        a = kind;
    }
}
