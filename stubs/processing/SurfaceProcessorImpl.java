// Stand-in for CameraX's OpenGlRenderer state: a = initialised, c = GL thread, l = input format, m = external texture id.
package processing;

import gl.ColorSpaceMode;

import java.util.concurrent.atomic.AtomicBoolean;

public class SurfaceProcessorImpl {
    public final AtomicBoolean a = new AtomicBoolean();
    public Thread c;
    public ColorSpaceMode l = ColorSpaceMode.UNKNOWN;
    public int m;
    /** The input format whose external shader program is active, and on which texture. */
    public ColorSpaceMode activeProgram;
    public int activeTexture;

    /** activateExternalShaderProgram: uses the shader of the current input format for the texture. */
    public void l(int textureId) {
        activeProgram = l;
        activeTexture = textureId;
    }
}
