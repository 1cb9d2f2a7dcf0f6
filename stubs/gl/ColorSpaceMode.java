// Stand-in for CameraX's OpenGlRenderer.InputFormat.
package gl;

public enum ColorSpaceMode {
    UNKNOWN, DEFAULT, YUV
}
