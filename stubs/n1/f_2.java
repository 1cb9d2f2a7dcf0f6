// Stand-in for CameraX's BufferCopiedEncodedData: a copy of encoded data that outlives the original.
package n1;

public class f_2 {
    public final byte[] a;

    public f_2(h_2 data) {
        a = data.a.clone();
    }
}
