// Stand-in for a camera plugin value under another name, handed from a future to a reply: a is its content.
package f1;

public class h_2 {
    public final Object a;

    public h_2(Object a) {
        this.a = a;
    }
}
