// Stand-in for Tink's KeyParser: a = the object identifier it parses.
package j4;

public class c_2 {
    public final q4.a_2 a;

    public c_2(q4.a_2 objectIdentifier) {
        a = objectIdentifier;
    }
}
