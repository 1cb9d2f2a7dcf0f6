// Stand-in for Flutter's MethodChannel.Result under another name: c is success, b error, a notImplemented.
package a5;

public interface j_2 {
    void a();

    void b(String code, String message, Object details);

    void c(Object result);
}
