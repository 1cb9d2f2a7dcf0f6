// Stand-in for a camera-pipe worker under another name: a is the job its work ends with.
package a4;

public class j_2 {
    public final z6.l1_2 a;

    public j_2(z6.l1_2 a) {
        this.a = a;
    }
}
