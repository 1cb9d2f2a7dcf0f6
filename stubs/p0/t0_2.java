// Stand-in for CameraX's capture options (Config) under another name; passed through to the capture pipeline.
package p0;

public class t0_2 {
}
