// Stand-in for the camera plugin's ImageCapture proxy API: a = the Dart-side camera error listener, b = its registrar.
package w5;

public class m1_2 {
    public final h0_2 a;
    public final n1_2 b;

    public m1_2(h0_2 errorListener, n1_2 registrar) {
        a = errorListener;
        b = registrar;
    }
}
