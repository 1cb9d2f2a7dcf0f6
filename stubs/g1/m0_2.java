// Stand-in for CameraX's ArrayRingBuffer of encoded data: b enqueues a copy.
package g1;

public class m0_2 extends java.util.ArrayDeque<n1.f_2> {
    public void b(n1.f_2 data) {
        addLast(data);
    }
}
