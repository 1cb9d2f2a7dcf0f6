// Stand-in for Flutter's MethodChannel.Result as an obfuscated class: b is the result it hands on to.
package result;

public class ResultSink implements r5.p_2 {
    public Object b;

    public ResultSink(Object b) {
        this.b = b;
    }

    @Override
    public void a() {
        ((a5.j_2) b).a();
    }

    @Override
    public void b(String code, String message, Object details) {
        ((a5.j_2) b).b(code, message, details);
    }

    @Override
    public void c(Object result) {
        ((a5.j_2) b).c(result);
    }
}
