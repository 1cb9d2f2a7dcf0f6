// Stand-in for a plugin event under another name: a is the method name, b its arguments.
package p7;

public class a_2 {
    public final String a;
    public final Object b;

    public a_2(String a, Object b) {
        this.a = a;
        this.b = b;
    }
}
