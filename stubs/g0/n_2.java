// Stand-in for camera-pipe's pair of optional closers under another name: a and b are each closed with g().
package g0;

public class n_2 {
    public Closer a;
    public Closer b;

    public interface Closer {
        void g();
    }
}
