// Stand-in for CameraX's DynamicRange as the GL renderer is initialised with it.
package core;

public class OutputRange {
    public final int encoding;
    public final int bitDepth;

    public OutputRange(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }
}
