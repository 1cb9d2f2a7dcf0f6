// Stand-in for a camera-pipe state listener under another name: q the flow it follows, r the latest value seen.
package d0;

public class y0_2 {
    public final j4.e0_2 q;
    public volatile Object r;

    public y0_2(j4.e0_2 q) {
        this.q = q;
    }
}
