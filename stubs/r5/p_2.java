// Stand-in for Flutter's MethodChannel.Result under another name; the same result as a5.j_2.
package r5;

public interface p_2 extends a5.j_2 {
}
