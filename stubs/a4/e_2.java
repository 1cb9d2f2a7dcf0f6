// Stand-in for the camera plugin's image-capture callback under another name: j is the output file, k the reply to Dart; C reports a failure.
package a4;

public class e_2 {
    public Object j;
    public Object k;

    public e_2(Object j, Object k) {
        this.j = j;
        this.k = k;
    }

    public void C(j0.c1_2 exception) {
        w5.l1_2.a(exception, (w5.h0_2) k);
    }
}
