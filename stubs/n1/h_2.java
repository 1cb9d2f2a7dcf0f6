// Stand-in for CameraX's EncodedData: a = the encoded bytes; close() releases it (b = closed).
package n1;

public class h_2 implements AutoCloseable {
    public final byte[] a;
    public boolean b;

    public h_2(byte[] data) {
        a = data;
    }

    @Override
    public void close() {
        b = true;
    }
}
