// Stand-in for Flutter's MethodCall under an obfuscated name; the class every codec creates.
package r5;

public class n_2 extends platform.MethodCall {
    public n_2(String method, Object arguments) {
        super(method, arguments);
    }
}
