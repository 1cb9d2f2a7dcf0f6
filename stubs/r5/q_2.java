// Stand-in for Flutter's MethodChannel under another name: a is invokeMethod(method, arguments, result).
package r5;

public interface q_2 {
    void a(String method, Object arguments, p_2 result);
}
