// Stand-in for CameraX's Observable.Observer under another name: a is onNewData.
package p0;

public interface r1_2 {
    void a(Object value);

    void onError(Throwable t);
}
