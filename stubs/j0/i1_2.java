// Stand-in for CameraX's ImageProxy under another name.
package j0;

public interface i1_2 extends AutoCloseable {
    @Override
    void close();
}
