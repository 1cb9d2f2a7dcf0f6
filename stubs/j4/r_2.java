// Stand-in for Tink's ParametersParser: a = the object identifier it parses.
package j4;

public class r_2 {
    public final q4.a_2 a;

    public r_2(q4.a_2 objectIdentifier) {
        a = objectIdentifier;
    }
}
