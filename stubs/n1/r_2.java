// Stand-in for a CameraX video listener type (named by the first commit's constructors).
package n1;

public class r_2 {
}
