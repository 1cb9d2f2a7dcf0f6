// Stand-in for Flutter's MethodCall under another name: a is the method, a(key) an argument.
package platform;

public class MethodCall extends app.channel.MethodCall {
    public final String a;

    public MethodCall(String method, Object arguments) {
        super(method, arguments);
        this.a = method;
    }

    public final Object a(String key) {
        return argument(key);
    }
}
