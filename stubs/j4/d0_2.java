// Stand-in for Tink's Key, the class key parsers are registered for.
package j4;

public abstract class d0_2 {
}
