// Stand-in for a CameraX configuration class under another name (named by the first commit's imports).
package p0;

public class m0_2 {
}
