// Stand-in for a key-store options holder (named by the first commit's kind-16 constructor).
package q5;

public class p_2 {
}
